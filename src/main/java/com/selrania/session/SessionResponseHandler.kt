/*
 * Receives the User API result and ignores both the success and the error outcome.
 */
package com.selrania.session

import app.api.ApiCallback
import app.model.User

class SessionResponseHandler : ApiCallback<User> {
    override fun onSuccess(response: User) {
    }

    override fun onError(error: Throwable, code: Int) {

    }
}
