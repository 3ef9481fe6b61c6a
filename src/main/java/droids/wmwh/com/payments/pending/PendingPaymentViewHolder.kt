/*
 * Holds one row's label and menu button, looked up once when the holder is created; either is null
 * if the inflated layout lacks that id.
 */
package droids.wmwh.com.payments.pending

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.payments.res.R

class PendingPaymentViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    val label: TextView?
    val menuButton: ImageView?

    init {
        label = view.findViewById<TextView>(R.id.label)
        menuButton = view.findViewById<ImageView>(R.id.menu_item)
    }
}
