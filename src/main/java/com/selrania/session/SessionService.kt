/*
 * Treats a session as valid when Realm holds a user. As a side effect, it reports the app version
 * to the API whenever the stored version differs.
 */
package com.selrania.session

import app.api.Api
import app.model.User
import app.network.ApiModule
import io.realm.Realm
import javax.inject.Inject

class SessionService : SessionChecker {
    /**
     * Compared with the stored user's appVersion; a null or different value triggers the update
     * call.
     */
    private val VERSION_CODE = 20

    @Inject
    lateinit var dataServiceInterface: Api

    init {
        // Injection runs in the constructor, so dataServiceInterface is set before isSessionValid
        // can use it.
        InjectorComponent.builder()
                .apiModule(ApiModule())
                .build()
                .inject(this)
    }

    override fun isSessionValid(): Boolean {
        val realm = Realm.getDefaultInstance()!!
        val user = realm.where(User::class.java).findFirst()

        if (user != null && (user.appVersion == null
                        || user.appVersion != VERSION_CODE)) {
            // update the user's app version when it differs from the current one
            dataServiceInterface.updateAppVersion(user.authToken, VERSION_CODE, SessionResponseHandler())
        }

        // Closed before returning; after this only the null check on user remains.
        realm.close()
        return user != null
    }
}
