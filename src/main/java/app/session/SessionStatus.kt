package app.session

import app.model.User
import io.realm.x

object SessionStatus {
    fun isLoggedIn(): Boolean {
        // True only when a user object is found and it has both an email and an auth token.
        val user: User? = x.y().c(User::class.java).b() as User?
        return user?.email != null && user.authToken != null
    }
}
