package com.valnorix.com.login.register

/**
 * Single injection entry point; the caller passes the RegisterActivity to fill.
 */
interface RegisterComponent {
    fun inject(registerActivity: RegisterActivity)
}
