/*
 * Wires the recovery layout to the activity: the constructor finds the email field and two buttons
 * by id and attaches listeners that call recoverPassword and haveACodeClicked. unbind clears the
 * activity's field and both listeners, and the null target doubles as the already-unbound flag.
 */
package com.valnorix.com.login.recovery;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.R;

public class AccountRecoveryActivity_ViewBinding implements Unbinder {
  private AccountRecoveryActivity target;

  private View recoverButton;
  private View haveACodeButton;

  public AccountRecoveryActivity_ViewBinding(AccountRecoveryActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the id is missing from
    // the layout.
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edittext_id, "field 'emailEditText'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recover_button_id, "method 'recoverPassword'");
    recoverButton = view;
    view.setOnClickListener(new RecoverButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.haveACodeButton, "method 'haveACodeClicked'");
    haveACodeButton = view;
    view.setOnClickListener(new HaveACodeClickListener(this, target));
  }

  @Override public void unbind() {
    AccountRecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;

    recoverButton.setOnClickListener(null);
    recoverButton = null;
    haveACodeButton.setOnClickListener(null);
    haveACodeButton = null;
  }
}
