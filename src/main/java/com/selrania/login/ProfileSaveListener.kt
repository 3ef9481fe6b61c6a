/*
 * Stores the server's login profile as a User in Realm, then re-checks the session and hides the
 * progress view.
 */
package com.selrania.login

import app.model.User
import com.drasabex.network.data.Profile
import io.realm.Realm
import rx.functions.Action1

internal class ProfileSaveListener(private val viewModel: LoginViewModel) : Action1<Profile> {

    override fun call(result: Profile) {

        val user = User()
        user.updateAppVersion(result.appVersion)
        user.updateAuthToken(result.authorizationToken)
        user.updateUserId(result.id)
        user.updateTermsAgreed(result.isTermsAgreed)
        user.updatePushToken(result.pushToken)
        user.updateTimezone(result.timezone)
        user.updateRole(result.role)
        user.updateEmail(result.username)

        viewModel.realm = Realm.getDefaultInstance()
        viewModel.realm!!.beginTransaction()

        // copyToRealmOrUpdate inserts the user or overwrites an existing record with the same
        // primary key.
        viewModel.realm!!.copyToRealmOrUpdate(user)

        viewModel.realm!!.commitTransaction()

        viewModel.realm!!.close()

        // The session is checked only after the commit, so the check runs with the profile already
        // stored.
        viewModel.checkSession()

        viewModel.loggingInLiveData.value = false
    }
}
