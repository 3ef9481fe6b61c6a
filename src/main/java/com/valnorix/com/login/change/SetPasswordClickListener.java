/*
 * Relays debounced clicks on the set-password button, wired by ChangePasswordActivity_ViewBinding,
 * to the activity's setNewPassword.
 */
package com.valnorix.com.login.change;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPasswordClickListener extends DebouncingOnClickListener {
  final ChangePasswordActivity_ViewBinding binding;

  final ChangePasswordActivity activity;

  SetPasswordClickListener(ChangePasswordActivity_ViewBinding binding,
      ChangePasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setNewPassword();
  }
}
