/*
 * Receives the three row menu actions; PendingPaymentsActivity implements it and handles each.
 */
package droids.wmwh.com.payments.pending

interface PendingPaymentListener {
    fun onDeleteRequested(pendingPayment: PendingPayment)
    fun onSendToSupport(pendingPayment: PendingPayment)
    fun onRetrySync(pendingPayment: PendingPayment)
}
