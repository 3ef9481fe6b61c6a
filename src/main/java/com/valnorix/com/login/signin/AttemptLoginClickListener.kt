/*
 * Click handler for the login button that passes every click to the fragment's attemptLogin.
 */
package com.valnorix.com.login.signin

import android.view.View

internal class AttemptLoginClickListener(private val fragment: LoginWithEmailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.attemptLogin()
    }
}
