/*
 * Reports a stored purchase transaction to the server and removes it locally once the server
 * accepts it. The constructor takes the transaction DAO from the shared database, injects the
 * server service through the payment component and creates a billing product checker. doWork reads
 * orderId and productId from the input data, loads the matching transaction and sends it with a
 * blocking call. The two Rx callbacks then set a shared flag that picks between success and retry.
 */
package droids.wmwh.com.payments

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.drasabex.database.DatabaseIntializer
import com.drasabex.database.dao.TransactionDao
import com.drasabex.network.rxcalls.RxRealModule
import com.drasabex.network.rxcalls.RxServerService

import app.analytics.AnalyticsFactory
import droids.wmwh.com.payments.api.DaggerPaymentComponent
import droids.wmwh.com.payments.api.ProductChecker
import droids.wmwh.com.payments.billing.BillingProductChecker

import javax.inject.Inject

import kotlin.jvm.internal.Ref

class AddSubscriptionWorker(
    val context: Context,
    private val params: WorkerParameters
) : Worker(context, params) {

    @Inject
    lateinit var dataServiceComponent: RxServerService
    private val transactionDao: TransactionDao?
    private var paymentsComponent: ProductChecker? = null

    init {
        val db = DatabaseIntializer.db
        transactionDao = db?.transactionDao()

        val builder = DaggerPaymentComponent.builder()
        builder.rxRealModule(RxRealModule())
        builder.analyticsFactory(AnalyticsFactory(context))
        val component = builder.build()
        // onWorkerReady fills dataServiceComponent, which doWork needs before it sends the
        // transaction.
        component.onWorkerReady(this)

        paymentsComponent = BillingProductChecker(context, null)
    }


    override fun doWork(): Result {
        // Missing input, or no stored transaction for the order, fails permanently because
        // retrying could not change the outcome.
        val orderId = params.inputData.getString("orderId") ?: return Result.failure()
        val productId = params.inputData.getString("productId") ?: return Result.failure()

        val transaction = transactionDao?.findById(orderId) ?: return Result.failure()

        paymentsComponent?.let {
            it.isProductPurchased(productId)

            val transactionResponse = dataServiceComponent.addTransaction(
                transaction.userNumberId,
                transaction.productId,
                transaction.transactionToken,
                transaction.orderId
            )

            // The BooleanRef lets the callbacks write a result that doWork reads after the
            // blocking subscribe returns. It starts false, so a response that ends without
            // emitting counts as a retry.
            val success = Ref.BooleanRef()
            success.element = false
            transactionResponse.toBlocking().subscribe(TransactionSuccessCallback(this, success), TransactionErrorCallback(success))

            return if (success.element) {
                // PaymentsManager deletes the transaction on a coroutine, so success is returned
                // before the row is gone.
                PaymentsManager.getInstance().deleteTransaction(orderId)
                Result.success()
            } else {
                Result.retry()
            }

        }

        // This line is reached only when paymentsComponent is null.
        return Result.retry()

    }

}
