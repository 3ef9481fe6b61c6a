/*
 * Stateless shared handler that only closes its dialog; it serves as the cancel button.
 */
package droids.wmwh.com.payments.pending

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
