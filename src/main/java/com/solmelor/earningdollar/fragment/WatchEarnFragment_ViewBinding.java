/*
 * Connects WatchEarnFragment to its layout: four view fields are looked up by id, and img_back
 * gets a debouncing click listener that calls onBackClick. btn_plus is bound only as a field; its
 * click handling is set by the fragment itself.
 */
package com.solmelor.earningdollar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelor.earningdollar.R;

public class WatchEarnFragment_ViewBinding implements Unbinder {
  private WatchEarnFragment target;

  private View imgBackView;

  @UiThread
  public WatchEarnFragment_ViewBinding(final WatchEarnFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type.
    target.btn_plus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'btn_plus'", ImageView.class);
    target.txt_coin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txt_coin'", TextView.class);
    target.txt_id = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txt_id'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
    imgBackView = view;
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
    // Throws on a second call because target is cleared first; the back listener is removed before
    // its view reference is dropped.
    WatchEarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_plus = null;
    target.txt_coin = null;
    target.txt_id = null;
    target.user_name = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
