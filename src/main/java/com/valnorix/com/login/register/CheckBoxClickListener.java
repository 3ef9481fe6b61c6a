/*
 * Sends a tap on the terms text view, not the checkbox, to onCheckBoxClicked, which opens the
 * terms and conditions screen.
 */
package com.valnorix.com.login.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckBoxClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;

  final RegisterActivity activity;

  CheckBoxClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCheckBoxClicked();
  }
}
