/*
 * Asks the fragment's navigator, if one is attached, to open registration on click.
 */
package com.selrania.login

import android.view.View

internal class RegisterClickListener(private val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(view: View) {

        fragment.listener?.navigateToRegister()
    }
}
