package com.selrania.session

/**
 * Callback taking the SessionService instance it is called for.
 */
interface SessionListener {
    fun onUser(sessionService: SessionService)
}
