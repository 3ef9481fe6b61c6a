package app.session

import app.model.User
import io.realm.Realm

object SessionStatus {
    fun isLoggedIn(): Boolean {
        // True only when a user object is found and it has both an email and an auth token.
        val user: User? = Realm.getDefaultInstance().where(User::class.java).findFirst() as User?
        return user?.email != null && user.authToken != null
    }
}
