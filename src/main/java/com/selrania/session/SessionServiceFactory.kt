/*
 * Returns a new SessionService on every call, exposed only as a SessionChecker.
 */
package com.selrania.session

class SessionServiceFactory {
    fun createSessionService(): SessionChecker {
        return SessionService()
    }
}
