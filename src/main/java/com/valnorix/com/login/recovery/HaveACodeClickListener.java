/*
 * Sends a tap on the have-a-code button to the activity, which opens the change-password screen;
 * the debouncing base ignores further taps until its posted re-enable runs.
 */
package com.valnorix.com.login.recovery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HaveACodeClickListener extends DebouncingOnClickListener {
  final AccountRecoveryActivity_ViewBinding binding;

  final AccountRecoveryActivity activity;

  HaveACodeClickListener(AccountRecoveryActivity_ViewBinding binding,
      AccountRecoveryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.haveACodeClicked();
  }
}
