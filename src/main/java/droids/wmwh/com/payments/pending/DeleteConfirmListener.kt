/*
 * Positive-button handler of the delete dialog built by PendingPaymentsActivity; it hands the
 * payment it was built with to the PaymentsManager singleton.
 */
package droids.wmwh.com.payments.pending

import android.content.DialogInterface
import droids.wmwh.com.payments.PaymentsManager

class DeleteConfirmListener(private val payment: PendingPayment) : DialogInterface.OnClickListener {

    /**
     * Deletes by orderId alone, then closes the dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        PaymentsManager.getInstance().deleteTransaction(payment.orderId)
        dialog.dismiss()
    }
}
