package com.selrania.session

/**
 * Injects the SessionService instance it is called for.
 */
interface SessionListener {
    fun inject(sessionService: SessionService)
}
