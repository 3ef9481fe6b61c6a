/*
 * Handles the result of the login request started by LoginWithEmailFragment.attemptLogin. A
 * successful response that carries a user is copied into a User and stored through the fragment's
 * realm field. The Firebase instance ID is then deleted and a SendTokenTask is started with the
 * new auth token. Finally, the user goes either to the host listener or to the terms screen. A
 * response without a user, or an error, shows the fragment's login error toast instead. Both
 * callbacks end by dismissing the fragment's progress dialog.
 */
package com.valnorix.com.login.signin

import android.content.Intent
import android.util.Log
import app.api.ApiCallback
import app.model.User
import com.valnorix.com.login.MyFirebaseInstanceIDService
import com.valnorix.com.login.SendTokenTask
import com.valnorix.com.login.terms.TermsAndConditionsActivity
import com.drasabex.network.data.LoginResponse
import io.realm.Realm
import lib.auth.login.email.R
import java.io.IOException

internal class LoginResponseCallback(private val fragment: LoginWithEmailFragment) : ApiCallback<LoginResponse> {

    override fun onSuccess(loginResponse: LoginResponse) {
        Log.d(fragment.TAG, fragment.requireContext().getString(R.string.login_successfull_message))
        val apiUser = loginResponse.user
        // A success response with no user is reported to the user exactly like a server error.
        if (apiUser != null) {
            val user = User()
            user.updateAppVersion(apiUser.appVersion)
            user.updateAuthToken(apiUser.authorizationToken)
            user.updateUserId(apiUser.id)
            user.updateTermsAgreed(apiUser.isTermsAgreed)
            user.updatePushToken(apiUser.pushToken)
            user.updateRole(apiUser.role)
            user.updateEmail(apiUser.username)
            user.updateTimezone(apiUser.timezone)
            // The write runs inside a begin/commit pair on the default Realm. copyToRealmOrUpdate
            // replaces any stored User with the same primary key instead of adding a second one.
            fragment.realm = Realm.getDefaultInstance()
            fragment.realm!!.beginTransaction()
            fragment.realm!!.copyToRealmOrUpdate(user)
            fragment.realm!!.commitTransaction()
            fragment.realm!!.close()

            try {
                MyFirebaseInstanceIDService.firebaseInstance.deleteInstanceId()
            } catch (ex: IOException) {
                // ignored: login goes on either way
            }

            // Uses the token just received and the fragment's injected dataServiceInterface, so
            // that field must already be set.
            SendTokenTask(apiUser.authorizationToken, fragment.dataServiceInterface).execute()
            // When terms are not agreed, the listener is not notified and
            // TermsAndConditionsActivity is opened instead.
            if (apiUser.isTermsAgreed) {
                fragment.getListener()?.onLoginSuccess()
            } else {
                fragment.startActivity(Intent(fragment.activity, TermsAndConditionsActivity::class.java))
            }
        } else {
            fragment.showLoginError()
        }
        // Runs after both branches, so the dialog closes on a null user as well.
        fragment.getProgressDialog()?.dismiss()
    }

    override fun onError(throwable: Throwable, errorCode: Int) {
        fragment.showLoginError()
        fragment.getProgressDialog()?.dismiss()
    }
}
