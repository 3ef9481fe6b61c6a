/*
 * Builds the analytics tracker: a new SplashErrorReporter for each call.
 */
package app.analytics

import android.content.Context

class AnalyticsFactory(private val appContext: Context) {

    fun createTracker() : AnalyticsProvider {
        return SplashErrorReporter(appContext)
    }

}
