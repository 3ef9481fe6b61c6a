/*
 * Navigation that a login fragment asks of its host activity.
 */
package com.selrania.login

interface LoginNavigator {
    fun showEmailLogin()

    fun navigateToRegister()
}
