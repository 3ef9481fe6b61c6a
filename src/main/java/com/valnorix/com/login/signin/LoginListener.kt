/*
 * Host callback, called after a successful login whose user has already agreed to the terms.
 */
package com.valnorix.com.login.signin

interface LoginListener {
    fun onLoginSuccess()
}
