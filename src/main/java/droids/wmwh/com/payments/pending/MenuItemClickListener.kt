/*
 * Routes a popup menu choice to the adapter's PendingPaymentListener by matching the item id
 * against three menu ids and passing the row's payment. A match returns true to mark the click
 * handled; any other id returns false.
 */
package droids.wmwh.com.payments.pending

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.payments.res.R

class MenuItemClickListener(private val owner: MenuClickListener) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.send_to_support) {
            owner.adapter.listener.onSendToSupport(owner.payment)
            return true
        } else if (item.itemId == R.id.delete_payment) {
            owner.adapter.listener.onDeleteRequested(owner.payment)
            return true
        } else if (item.itemId == R.id.retry_sync) {
            owner.adapter.listener.onRetrySync(owner.payment)
            return true
        }

        return false
    }
}
