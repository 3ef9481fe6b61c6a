/*
 * Sends a tap on the recover button to recoverPassword, so a double tap that lands before clicks
 * are re-enabled runs it only once.
 */
package com.valnorix.com.login.recovery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecoverButtonClickListener extends DebouncingOnClickListener {
  final AccountRecoveryActivity_ViewBinding binding;

  final AccountRecoveryActivity activity;

  RecoverButtonClickListener(AccountRecoveryActivity_ViewBinding binding,
      AccountRecoveryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.recoverPassword();
  }
}
