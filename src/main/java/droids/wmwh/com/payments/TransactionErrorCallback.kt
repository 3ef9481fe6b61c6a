package droids.wmwh.com.payments

import android.util.Log

import kotlin.jvm.internal.Ref

import rx.functions.Action1

/**
 * Error handler for the transaction upload. It logs the failure and keeps the shared flag false,
 * so the worker returns a retry.
 */
class TransactionErrorCallback(private val success: Ref.BooleanRef) :
    Action1<Throwable> {

    override fun call(t: Throwable) {
        Log.d("RETRYER", t.localizedMessage ?: t.toString())
        success.element = false
    }
}
