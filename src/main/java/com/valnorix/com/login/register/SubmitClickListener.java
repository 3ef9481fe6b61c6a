/*
 * Sends a tap on the submit button to onSubmitClicked, so a double tap before clicks are
 * re-enabled starts one registration, not two.
 */
package com.valnorix.com.login.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;

  final RegisterActivity activity;

  SubmitClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSubmitClicked();
  }
}
