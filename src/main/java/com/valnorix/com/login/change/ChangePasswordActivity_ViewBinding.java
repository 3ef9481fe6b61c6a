/*
 * Binds ChangePasswordActivity's three edit-text fields and its set-password button from a source
 * view, and wires the button to SetPasswordClickListener, which calls setNewPassword. unbind
 * undoes this: it nulls the fields, detaches the click listener and drops its own references.
 */
package com.valnorix.com.login.change;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.app.login.values.Ids;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View setNewPasswordView;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised if the required view cannot be
    // found.
    target.passwordEditTextView = Utils.findRequiredViewAsType(source, Ids.password_edittext_id, "field 'passwordEditTextView'", AppCompatEditText.class);
    target.rePasswordEditTextView = Utils.findRequiredViewAsType(source, Ids.retype_edittext_id, "field 'rePasswordEditTextView'", AppCompatEditText.class);
    target.verificationCodeEditText = Utils.findRequiredViewAsType(source, Ids.email_verification_code_id, "field 'verificationCodeEditText'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, Ids.set_new_pass_id, "method 'setNewPassword'");
    // Kept so unbind can remove the listener later.
    setNewPasswordView = view;
    view.setOnClickListener(new SetPasswordClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditTextView = null;
    target.rePasswordEditTextView = null;
    target.verificationCodeEditText = null;

    setNewPasswordView.setOnClickListener(null);
    setNewPasswordView = null;
  }
}
