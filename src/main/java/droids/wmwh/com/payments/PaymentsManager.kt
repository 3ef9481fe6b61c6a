/*
 * A single shared object that schedules the upload of purchase transactions and deletes them from
 * the local database. scheduleAddSubscription enqueues an AddSubscriptionWorker that needs a
 * network and carries the order and product ids. That worker calls deleteTransaction through
 * getInstance after the server accepts the transaction.
 */
package droids.wmwh.com.payments

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.drasabex.database.DatabaseIntializer
import com.drasabex.database.dao.TransactionDao

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaymentsManager {

    /**
     * The DAO is null if DatabaseIntializer.db was null when this object was built, and then
     * deleteTransaction does nothing.
     */
    private val transactionDao: TransactionDao?

    constructor() {
        val db = DatabaseIntializer.db
        transactionDao = db?.transactionDao()
    }

    fun deleteTransaction(orderId: String) {
        // The coroutine lets the caller return before the deletion. The row is looked up by id
        // first, and a missing row is ignored.
        GlobalScope.launch {
            val transaction = transactionDao?.findById(orderId)
            if (transaction != null) {
                transactionDao?.delete(transaction)
            }
        }
    }

    fun scheduleAddSubscription(orderId: String, productId: String?) {

        // Work is tagged by order id and cancelled first, so scheduling order "A" twice leaves
        // only the second request pending.
        WorkManager.getInstance().cancelAllWorkByTag(orderId)

        val data = Data.Builder()
            .putString("orderId", orderId)
            .putString("productId", productId)
            .build()

        val builder = OneTimeWorkRequest.Builder(AddSubscriptionWorker::class.java)
        builder.setInputData(data)
        builder.addTag(orderId)

        val constraints = Constraints.Builder()
        constraints.setRequiredNetworkType(NetworkType.CONNECTED)
        builder.setConstraints(constraints.build())

        val request = builder.build()
        WorkManager.getInstance().enqueue(request)
    }

    companion object {

        /**
         * Created once when the class is loaded, so its DAO is captured at that moment.
         */
        private val sharedInstance = PaymentsManager()

        fun getInstance(): PaymentsManager {

            return sharedInstance
        }
    }

}
