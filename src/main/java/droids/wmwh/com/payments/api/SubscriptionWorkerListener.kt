package droids.wmwh.com.payments.api

import droids.wmwh.com.payments.AddSubscriptionWorker

/**
 * Interface for sending events when [AddSubscriptionWorker] is ready
 */
interface SubscriptionWorkerListener {
    /**
     * Callback indicating that the [worker] is ready
     * @param worker The worker that is ready
     */
    fun onWorkerReady(worker: AddSubscriptionWorker)
}
