/*
 * Handles the result of a password reset request and reads the activity's progressDialog, which
 * recoverPassword set before sending. On success it dismisses the dialog, shows a toast and opens
 * the change-password screen. On failure it shows a message chosen by the HTTP status and then
 * dismisses the dialog.
 */
package com.valnorix.com.login.recovery;

import android.util.Log;
import android.widget.Toast;

import app.api.ApiCallback;
import app.res.R;

import java.net.HttpURLConnection;

class RecoveryCallback implements ApiCallback<Void> {

    final AccountRecoveryActivity activity;

    RecoveryCallback(AccountRecoveryActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(Void aVoid) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), R.string.email_sent_succesfully, Toast.LENGTH_LONG).show();
        activity.startChangePasswordActivity();
    }

    @Override public void onError(Throwable t, int httpErrorCode) {
        Log.d("LOG_TAG", activity.getString(R.string.server_error_at_login));
        // A 404 shows the email_not_valid text, while any other code, for example 500, is
        // formatted into error_reset_password.
        if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
            Toast.makeText(activity.getApplicationContext(), R.string.email_not_valid, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getString(R.string.error_reset_password, httpErrorCode),
                    Toast.LENGTH_LONG
            ).show();
        }
        activity.progressDialog.dismiss();
    }
}
