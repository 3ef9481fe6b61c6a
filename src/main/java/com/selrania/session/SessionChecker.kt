/*
 * Contract with a single query reporting whether a session is valid.
 */
package com.selrania.session

interface SessionChecker {
    fun isSessionValid(): Boolean
}
