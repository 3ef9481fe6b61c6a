/*
 * Connects the registration layout to RegisterActivity: the constructor finds five input views by
 * id, stores them in the activity, and attaches debounced listeners to the submit button and the
 * terms text view. unbind, allowed once, nulls those five fields and both listeners so the
 * activity stops holding the views; a second call throws because target is already null.
 */
package com.valnorix.com.login.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View submitButton;
  private View termsButton;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.emailField = Utils.findRequiredViewAsType(source, R.id.email_field, "field 'emailField'", AppCompatEditText.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.password_field, "field 'passwordField'", AppCompatEditText.class);
    target.passwordVerificationField = Utils.findRequiredViewAsType(source, R.id.password_verification_field, "field 'passwordVerificationField'", AppCompatEditText.class);
    target.timeZoneSpinner = Utils.findRequiredViewAsType(source, R.id.timezone_spinner, "field 'timeZoneSpinner'", Spinner.class);
    // A missing id makes findRequiredViewAsType throw with the quoted field name, so the layout
    // must contain every one of these ids.
    target.termsAndConditionsCheckbox = Utils.findRequiredViewAsType(source, R.id.terms_and_condition_checkbox, "field 'termsAndConditionsCheckbox'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onSubmitClicked'");
    submitButton = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    // The terms listener goes on the text view, and the checkbox itself gets no listener here.
    view = Utils.findRequiredView(source, R.id.terms_and_condition_textview, "method 'onCheckBoxClicked'");
    termsButton = view;
    view.setOnClickListener(new CheckBoxClickListener(this, target));
  }

  @Override public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailField = null;
    target.passwordField = null;
    target.passwordVerificationField = null;
    target.timeZoneSpinner = null;
    target.termsAndConditionsCheckbox = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
    termsButton.setOnClickListener(null);
    termsButton = null;
  }
}
