package droids.wmwh.com.payments

import android.content.Intent

import com.drasabex.network.data.Transaction

import kotlin.jvm.internal.Ref

import rx.functions.Action1

/**
 * Success handler for the transaction upload. It sends a broadcast through the worker's context
 * and sets the shared flag true, which makes AddSubscriptionWorker delete the transaction and
 * succeed.
 */
class TransactionSuccessCallback(
    private val worker: AddSubscriptionWorker,
    private val result: Ref.BooleanRef
) :
    Action1<Transaction> {

    override fun call(transaction: Transaction) {
        val intent = Intent("com.mycompany.myapp.SOME_MESSAGE")
        worker.context.sendBroadcast(intent)
        result.element = true
    }
}
