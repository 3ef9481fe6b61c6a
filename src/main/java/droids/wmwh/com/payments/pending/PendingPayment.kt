/*
 * One row of the pending list, built from a stored transaction; productId may be null.
 */
package droids.wmwh.com.payments.pending

data class PendingPayment(val orderId: String, val userNumberId: Long, val productId: String?)
