/*
 * Handles the reply to a push-token update. A returned user is saved, and an error is only logged
 * under the service's tag.
 */
package com.valnorix.com.login

import android.util.Log

import app.api.ApiCallback
import app.model.User

import io.realm.Realm

import resources.app.values.strings.StringResources

class TokenUpdateCallback(val service: MyFirebaseInstanceIDService) : ApiCallback<User> {

    override fun onSuccess(user: User?) {
        if (user != null) {
            val realm = Realm.getDefaultInstance()
            realm.beginTransaction()
            // Writes the user in its own transaction, replacing any stored record with the same
            // primary key. A null user writes nothing.
            realm.copyToRealmOrUpdate(user)
            realm.commitTransaction()
            realm.close()
        }
    }

    override fun onError(error: Throwable, errorCode: Int) {
        Log.d(service.TAG, service.getString(StringResources.server_error_at_updateFireBasePushToken))
    }
}
