/*
 * Handles the result of the Firebase credential sign-in. When task.e() returns true, it passes
 * Firebase's current user to loginWithUser; otherwise it passes null.
 */
package com.selrania.login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult

internal class FirebaseSignInListener(private val viewModel: LoginViewModel) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {

        if (task.e()) {
            val user = viewModel.firebaseAuth.currentUser
            viewModel.loginWithUser(user)
        } else {
            viewModel.loginWithUser(null)
        }
    }
}
