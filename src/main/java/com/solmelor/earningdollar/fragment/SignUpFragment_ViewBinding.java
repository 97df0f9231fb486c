/*
 * Attaches SignUpFragment's six view fields to views found by id in the given root view, and nulls
 * them again on unbind.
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

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  @UiThread
  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.edt_mobile_up = Utils.findRequiredViewAsType(source, R.id.edt_mobile_up, "field 'edt_mobile_up'", EditText.class);
    target.edt_password_up = Utils.findRequiredViewAsType(source, R.id.edt_password_up, "field 'edt_password_up'", EditText.class);
    target.edt_name_up = Utils.findRequiredViewAsType(source, R.id.edt_name_up, "field 'edt_name_up'", EditText.class);
    target.edt_email_up = Utils.findRequiredViewAsType(source, R.id.edt_email_up, "field 'edt_email_up'", EditText.class);
    target.edt_refer_up = Utils.findRequiredViewAsType(source, R.id.edt_refer_up, "field 'edt_refer_up'", EditText.class);
    target.btn_sign_up = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btn_sign_up'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works once: target is cleared before the fields are nulled, so a second call hits the null
    // check and throws IllegalStateException instead of touching the fragment again.
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_mobile_up = null;
    target.edt_password_up = null;
    target.edt_name_up = null;
    target.edt_email_up = null;
    target.edt_refer_up = null;
    target.btn_sign_up = null;
  }
}
