/*
 * Asks the fragment's navigator, if one is attached, to show email login on click.
 */
package com.selrania.login

import android.view.View

internal class EmailLoginClickListener(private val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(view: View) {

        fragment.listener?.showEmailLogin()
    }
}
