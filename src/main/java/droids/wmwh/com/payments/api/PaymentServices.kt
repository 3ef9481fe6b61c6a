/*
 * Carries a lateinit server service and analytics client; set both before reading either.
 */
package droids.wmwh.com.payments.api

import app.analytics.AnalyticsProvider
import com.drasabex.network.rxcalls.RxServerService

class PaymentServices {
    lateinit var service: RxServerService
    lateinit var client: AnalyticsProvider
}
