/*
 * Click handler for the recovery button that makes the fragment open the account recovery screen.
 */
package com.valnorix.com.login.signin

import android.view.View

internal class OpenRecoveryClickListener(private val fragment: LoginWithEmailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.openAccountRecovery()
    }
}
