/*
 * Assigns SignInFragment's two input fields and its sign-in button from the view passed to bind,
 * and fails at once if any id is missing or has the wrong type. unbind nulls the three fields and
 * may run only once; a second call throws IllegalStateException.
 */
package com.solmelor.earningdollar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelor.earningdollar.R;

/**
 * Created by ButterKnife.bind and fills SignInFragment's annotated fields from the inflated
 * layout.
 */
public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  @UiThread
  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;

    target.edt_mobile_in = Utils.findRequiredViewAsType(source, R.id.edt_mobile_in, "field 'edt_mobile_in'", EditText.class);
    target.edt_password_in = Utils.findRequiredViewAsType(source, R.id.edt_password_in, "field 'edt_password_in'", EditText.class);
    target.btn_sign_in = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btn_sign_in'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind trips the check above.
    this.target = null;

    target.edt_mobile_in = null;
    target.edt_password_in = null;
    target.btn_sign_in = null;
  }
}
