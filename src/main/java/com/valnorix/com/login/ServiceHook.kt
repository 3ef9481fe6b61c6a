/*
 * Lets the login component receive the service, whose init block calls attachService.
 */
package com.valnorix.com.login

interface ServiceHook {
    fun attachService(service: MyFirebaseInstanceIDService)
}
