package app.analytics

/**
 * Reports app events to the analytics service.
 */
interface AnalyticsProvider {
    fun trackError()
}
