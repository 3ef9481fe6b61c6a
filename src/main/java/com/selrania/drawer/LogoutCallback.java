/*
 * Receives the result of the push-token update that DrawerActivity sends on logout. On success it
 * clears the stored session through AppUtils, logs and toasts a confirmation, and finishes the
 * activity. On error it only logs, so the local session stays in place.
 */
package com.selrania.drawer;

import android.util.Log;
import android.widget.Toast;

import app.api.ApiCallback;
import app.model.User;

import com.droids.whatsactivity.R;
import com.selrania.util.AppUtils;

/**
 * Simple callback that will get triggered on successfull logout
 */
class LogoutCallback implements ApiCallback<User> {
    final DrawerActivity activity;

    LogoutCallback(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(User user) {
        AppUtils.clearSessionAndLogout(activity.realm, activity);
        Log.d(activity.tag, activity.getString(R.string.logout_succes_message));
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.logout_successful), Toast
                .LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public void onError(Throwable e, int statusCode) {
        Log.d(activity.tag, activity.getString(R.string.server_error_at_updateFireBasePushToken));
    }
}
