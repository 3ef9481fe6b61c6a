/*
 * Runs on an AsyncTask background thread. It reads the current sender token from
 * MyFirebaseInstanceIDService.Companion and, if there is one, sends it with authToken through the
 * Api. The TokenCallback it passes later calls saveToRealm with the returned User.
 */
package com.valnorix.com.login;

import android.os.AsyncTask;

import app.api.Api;

import io.realm.RealmObject;
import io.realm.Realm;

/**
 * Sends the current push token for the given authToken off the main thread.
 */
public class SendTokenTask extends AsyncTask<Void, Void, Void> {

    private final String authToken;
    private final Api apiClient;

    public SendTokenTask(String authToken, Api apiClient) {
        this.authToken = authToken;
        this.apiClient = apiClient;
    }

    @Override
    protected Void doInBackground(Void... params) {
        String token = MyFirebaseInstanceIDService.Companion.getSenderToken();

        // With no token, no request is sent and the task just ends.
        if (token != null) {
            apiClient.updateFirebasePushToken(authToken, token, new TokenCallback(this));
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    final <E extends RealmObject> void saveToRealm(E response) {

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
        realm.close();
    }
}
