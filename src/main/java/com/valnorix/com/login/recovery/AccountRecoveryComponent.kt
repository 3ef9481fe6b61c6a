package com.valnorix.com.login.recovery

/**
 * Single injection entry point; the caller passes the AccountRecoveryActivity to fill.
 */
interface AccountRecoveryComponent {
    fun inject(accountRecoveryActivity: AccountRecoveryActivity)
}
