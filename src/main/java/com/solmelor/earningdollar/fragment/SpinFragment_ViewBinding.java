/*
 * Connects SpinFragment to its layout. Four view fields are looked up by id, and the play and
 * spin_back views are wired to onPlayClick and onBackClick. unbind reverses all of it.
 */
package com.solmelor.earningdollar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelor.earningdollar.R;
import com.solmelor.earningdollar.spin.LuckyWheelView;

public class SpinFragment_ViewBinding implements Unbinder {
  private SpinFragment target;

  /**
   * Kept, with spinBackView, so unbind can remove the click listeners set here.
   */
  private View playView;

  private View spinBackView;

  @UiThread
  public SpinFragment_ViewBinding(final SpinFragment target, View source) {
    this.target = target;

    View view;
    target.luckyWheel = Utils.findRequiredViewAsType(source, R.id.luckyWheel, "field 'luckyWheel'", LuckyWheelView.class);
    target.txt_you_earned = Utils.findRequiredViewAsType(source, R.id.txt_you_earned, "field 'txt_you_earned'", TextView.class);
    target.txt_full_spin = Utils.findRequiredViewAsType(source, R.id.txt_full_spin, "field 'txt_full_spin'", TextView.class);
    target.txt_total_coin = Utils.findRequiredViewAsType(source, R.id.txt_total_coin, "field 'txt_total_coin'", TextView.class);
    // findRequiredView throws if the id is missing, and the description names the method for that
    // error. The debouncing listener drops repeat taps that arrive in quick succession, so one
    // touch does not call onPlayClick twice.
    view = Utils.findRequiredView(source, R.id.play, "method 'onPlayClick'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.spin_back, "method 'onBackClick'");
    spinBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Single-use: clearing target first makes a second call throw. Listeners are removed from play
    // and spin_back before their references are dropped, so those views no longer call into the
    // fragment.
    SpinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckyWheel = null;
    target.txt_you_earned = null;
    target.txt_full_spin = null;
    target.txt_total_coin = null;

    playView.setOnClickListener(null);
    playView = null;
    spinBackView.setOnClickListener(null);
    spinBackView = null;
  }
}
