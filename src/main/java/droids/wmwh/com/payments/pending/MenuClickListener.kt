/*
 * Per-row handler for the menu button: each click builds and shows a fresh popup menu, whose item
 * clicks go to MenuItemClickListener carrying this row's adapter and payment.
 */
package droids.wmwh.com.payments.pending

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.payments.res.R

class MenuClickListener(val adapter: PendingPaymentsAdapter, val payment: PendingPayment) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val popup = PopupMenu(context, v)
        popup.inflate(R.menu.pending_payments_menu)
        popup.setOnMenuItemClickListener(MenuItemClickListener(this))
        popup.show()
    }
}
