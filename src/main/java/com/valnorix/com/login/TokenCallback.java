/*
 * Receives the User returned by the push-token update and passes any non-null result to its
 * SendTokenTask to store in Realm.
 */
package com.valnorix.com.login;

import app.api.ApiCallback;
import app.model.User;

class TokenCallback implements ApiCallback<User> {

    final SendTokenTask task;

    TokenCallback(SendTokenTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(User data) {

        if (data != null) {
            task.saveToRealm(data);
        }
    }

    @Override
    public void onError(Throwable error, int errorCode) {
        // errors are ignored
    }
}
