/*
 * Reports the change-password result back to its activity. On success it shows and logs a
 * confirmation, dismisses the dialog, sets RESULT_OK and finishes. On error it shows and logs a
 * failure and dismisses the dialog, but leaves the screen open for another try.
 */
package com.valnorix.com.login.change;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.api.ApiCallback;

import res.app.login.values.Strings;

class PasswordChangeCallback implements ApiCallback<Void> {

    final ChangePasswordActivity activity;

    PasswordChangeCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void data) {

        Toast.makeText(activity.getApplicationContext(), activity.getString(Strings.passwrod_changed_message), Toast.LENGTH_LONG).show();

        Log.d(activity.tag, activity.getString(Strings.passwrod_changed_message));

        // progressDialog is assigned in setNewPassword just before the request is sent.
        activity.progressDialog.dismiss();

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(Throwable error, int errorCode) {

        Toast.makeText(activity.getApplicationContext(), activity.getString(Strings.error_set_password), Toast.LENGTH_LONG).show();
        Log.d(activity.tag, activity.getString(Strings.error_set_password));

        activity.progressDialog.dismiss();
    }
}
