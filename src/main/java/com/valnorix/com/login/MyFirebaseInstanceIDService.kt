/*
 * Sends a refreshed Firebase token to the server on behalf of the stored user. The init block
 * builds the login component with ApiModule and an AnalyticsFactory and attaches this service,
 * which must fill dataServiceInterface before onTokenRefresh uses it. The companion chooses the
 * sender ID and the Firebase app for the token, and TokenUpdateCallback saves the server's reply.
 */
package com.valnorix.com.login

import android.content.Context
import android.net.ConnectivityManager

import app.analytics.AnalyticsFactory
import app.api.Api
import app.model.User
import app.network.ApiModule

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.drasabex.database.DatabaseIntializer

import io.realm.Realm

import javax.inject.Inject

class MyFirebaseInstanceIDService : FirebaseInstanceIdService() {
    internal val TAG = MyFirebaseInstanceIDService::class.java.simpleName

    @Inject
    lateinit var dataServiceInterface: Api

    init {
        DaggerLoginComponent.builder().apply {
            module(ApiModule())
            module(AnalyticsFactory(this@MyFirebaseInstanceIDService))
        }.build().attachService(this)
    }

    companion object {
        /**
         * If the db, DAO, configuration or sender ID is null, the default token is used. Otherwise
         * the token is requested for that sender with the FCM scope.
         */
        val senderToken: String?
            get() {
                val db = DatabaseIntializer.db
                val dao = db?.configurationDao()
                val config = dao?.getConfiguration()
                if (config?.firebaseSenderId != null) {
                    return firebaseInstance.getToken(config.firebaseSenderId, "FCM")
                } else {
                    return firebaseInstance.getToken()
                }

            }

        /**
         * Uses the "secondary" Firebase app when it is available, else the default one.
         */
        val firebaseInstance: FirebaseInstanceId
            get() {
                var app: FirebaseApp? = null
                try {
                    // Throws when no app named secondary is initialized. The exception is only
                    // printed, and the default instance is used instead.
                    app = FirebaseApp.getInstance("secondary")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                if (app == null)
                    return FirebaseInstanceId.getInstance()
                else
                    return FirebaseInstanceId.getInstance(app)
            }

    }


    val isNetworkConnected: Boolean
        get() {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val ni = cm.activeNetworkInfo
            return ni != null && ni.isConnected
        }

    override fun onTokenRefresh() {
        // The token is fetched before Realm is opened and may be null. It is passed on unchanged.
        val refreshedToken = senderToken

        var authToken: String? = null
        val realm = Realm.getDefaultInstance()
        val user = realm.where(User::class.java).findFirst()
        if (user != null) {
            authToken = user.authToken
            // The request is sent only for a stored user with a non-empty auth token while a
            // network is connected. Realm is closed in every case.
            if (authToken != null && authToken.isNotEmpty() && isNetworkConnected) {
                dataServiceInterface.updateFirebasePushToken(authToken,
                        refreshedToken,
                        TokenUpdateCallback(this))
            }
        }
        realm.close()
    }

}
