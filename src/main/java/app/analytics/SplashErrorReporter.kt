/*
 * Reports errors to Firebase Analytics. The instance is fetched once at construction, and each
 * trackError logs a splash_error event with no parameters.
 */
package app.analytics

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

class SplashErrorReporter(private val appContext: Context) : AnalyticsProvider {


    private var analytics: FirebaseAnalytics

    init {
        analytics = FirebaseAnalytics.getInstance(appContext)
    }


    override fun trackError() {
        analytics.logEvent("splash_error", null)
    }

}
