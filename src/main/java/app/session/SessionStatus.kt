/*
 * Counts a session as logged in only when the first stored User has both an email and an auth
 * token.
 */
package app.session

import app.model.User
import io.realm.Realm

object SessionStatus {
    fun isLoggedIn(): Boolean {
        val realm = Realm.getDefaultInstance()
        val user: User? = realm.where(User::class.java).findFirst()
        val loggedIn = user?.email != null && user.authToken != null
        // Each call opens its own default Realm instance and closes it before returning.
        realm.close()
        return loggedIn
    }
}
