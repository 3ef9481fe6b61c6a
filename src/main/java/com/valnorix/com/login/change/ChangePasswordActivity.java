/*
 * Shows a screen for setting a new password with a verification code. onCreate binds views through
 * ButterKnife, injects apiClient through DaggerPasswordChangeComponent, and fills the code field
 * when the activity was opened from a link containing ?hash=. setNewPassword runs from the
 * set-password button through SetPasswordClickListener. It validates the two password fields and
 * checks the network, and only then shows progressDialog and sends the request.
 * PasswordChangeCallback later reads tag and progressDialog to report the outcome.
 */
package com.valnorix.com.login.change;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import app.api.Api;
import app.network.ApiModule;

import butterknife.ButterKnife;

import com.drasabex.network.NetworkHelper;

import res.app.login.values.Layouts;
import res.app.login.values.Strings;

public class ChangePasswordActivity extends AppCompatActivity {

    final String tag = ChangePasswordActivity.class.getSimpleName();

    AppCompatEditText passwordEditTextView;

    AppCompatEditText rePasswordEditTextView;

    AppCompatEditText verificationCodeEditText;

    Api apiClient;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_change_password);

        // Binding has to come before the deep-link branch below, which writes into
        // verificationCodeEditText and focuses passwordEditTextView.
        ButterKnife.bind(this);

        DaggerPasswordChangeComponent.Builder builder = DaggerPasswordChangeComponent.builder();

        builder.module(new ApiModule());

        // Sets apiClient, which setNewPassword needs to send the request.
        builder.build().inject(this);

        Intent intent = getIntent();

        // a deep link carries the verification code after "?hash="
        if (intent.getData() != null && intent.getData().toString().contains("?hash=")) {

            String deeplink = intent.getData().toString();

            // Takes everything after the last ?hash=, where 6 is the length of that marker; for
            // example, a link ending ?hash=abc123 puts abc123 in the field.
            verificationCodeEditText.setText(deeplink.substring(deeplink.lastIndexOf("?hash=") + 6, deeplink.length()));

            passwordEditTextView.requestFocus();

        }
    }

    public void setNewPassword() {

        // Checks run in order and stop at the first failure: empty password, empty retype,
        // mismatch, then no network, and each failure shows a long toast.
        if (passwordEditTextView.getText().toString().isEmpty()) {
            Log.d(tag, getString(Strings.password_field_empty));
            Toast.makeText(this, getString(Strings.password_field_empty), Toast.LENGTH_LONG).show();
        } else if (rePasswordEditTextView.getText().toString().isEmpty()) {
            Log.d(tag, getString(Strings.retype_password_fieled_empty));
            Toast.makeText(this, getString(Strings.retype_password_fieled_empty), Toast.LENGTH_LONG).show();
        } else if (!passwordEditTextView.getText().toString().equals(rePasswordEditTextView.getText().toString())) {
            Log.d(tag, getString(Strings.password_not_match));
            Toast.makeText(this, getString(Strings.password_not_match), Toast.LENGTH_LONG).show();
        } else if (NetworkHelper.INSTANCE.isNetworkAvailable(this)) {

            // Kept in a field because PasswordChangeCallback dismisses it on both success and
            // error.
            progressDialog = ProgressDialog.show(
                    this,
                    getString(Strings.loading_text),
                    getString(Strings.password_changing_text));

            // Sends the code as it currently stands in the field, which may be the one taken from
            // the deep link or one typed by the user.
            apiClient.changePassword(
                    passwordEditTextView.getText().toString(),
                    verificationCodeEditText.getText().toString(),
                    new PasswordChangeCallback(this));

        } else {
            Toast.makeText(this, getString(Strings.no_network), Toast.LENGTH_LONG).show();
        }

    }


}
