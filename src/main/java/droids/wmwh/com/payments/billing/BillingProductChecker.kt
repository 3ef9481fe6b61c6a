package droids.wmwh.com.payments.billing

import android.content.Context
import c.b.a.a.a.d_2
import droids.wmwh.com.payments.PublicKeyHolder
import droids.wmwh.com.payments.api.PaymentListener
import droids.wmwh.com.payments.api.ProductChecker

/**
 * Implementation of [ProductChecker] using the billing processor [d_2].
 *
 * @see ProductChecker
 *
 * @constructor Creates a BillingProductChecker with a [context] and a Payment Listener [listener]
 */
class BillingProductChecker(private val context: Context, private val listener: PaymentListener?) : ProductChecker, d_2.b_2 {

    private val billing: d_2

    init {
        // This object is passed as the d_2.b_2 callback, so d_2 calls back into the methods below.
        billing = d_2(context, PublicKeyHolder.publicKey, this)
    }

    /**
     * Left empty, so this callback reaches no listener.
     */
    override fun b() {

    }

    /**
     * With a null listener, success and error events are dropped.
     */
    override fun a() {
        listener?.onSuccess()
    }

    override fun a(errorCode: Int, throwable: Throwable?) {
        listener?.onError(errorCode, throwable)
    }

    override fun isProductPurchased(productId: String): Boolean {
        return billing.a(productId)
    }
}
