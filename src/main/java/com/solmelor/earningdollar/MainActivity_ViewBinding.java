/*
 * Connects MainActivity's views by id from the given root: it assigns txt_total, and gives the
 * spin and watch buttons click listeners that call onSpinClick and onWatchClick. unbind undoes
 * this exactly once: it nulls the target, clears both listeners, and throws on a second call.
 */
package com.solmelor.earningdollar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the total and the two click handlers. The clicked views are kept so unbind can detach
 * their listeners.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View spinView;

  private View watchView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent or of another type, and the description
    // string names the field or method in that message.
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_spin, "method 'onSpinClick'");
    spinView = view;
    // The debouncing listener ignores a second click that arrives before the main thread has run
    // its next message, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watch, "method 'onWatchClick'");
    watchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is nulled before the views are released, so a repeated unbind fails here rather
    // than touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_total = null;

    spinView.setOnClickListener(null);
    spinView = null;
    watchView.setOnClickListener(null);
    watchView = null;
  }
}
