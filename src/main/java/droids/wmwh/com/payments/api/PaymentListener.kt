package droids.wmwh.com.payments.api

/**
 * Interface for listening to results of Payments
 */
interface PaymentListener {

    /**
     * Called if the Payment could be executed
     */
    fun onSuccess()

    /**
     * Called if there was an error with a Payment
     *
     * @param errorCode    The API error code
     * @param throwable    The exception that was thrown while purchasing
     */
    fun onError(errorCode: Int, throwable: Throwable?)
}
