/*
 * Declares the injection entry point that receives a ChangePasswordActivity.
 */
package com.valnorix.com.login.change

interface ChangePasswordInjector {
    fun inject(changePasswordActivity: ChangePasswordActivity)
}
