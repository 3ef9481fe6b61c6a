/*
 * Backs the pending list: each row shows its payment's orderId, and its menu button reaches the
 * listener through this adapter.
 */
package droids.wmwh.com.payments.pending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payments.res.R
import java.util.ArrayList

class PendingPaymentsAdapter(val listener: PendingPaymentListener) : RecyclerView.Adapter<PendingPaymentViewHolder>() {

    /**
     * Starts empty and is swapped whole by the activity, which then calls notifyDataSetChanged.
     */
    var payments: List<PendingPayment> = ArrayList()

    override fun getItemCount(): Int {
        return payments.size
    }

    override fun onBindViewHolder(holder: PendingPaymentViewHolder, position: Int) {
        val payment = payments[position]

        holder.label?.text = payment.orderId

        // A fresh listener on each bind keeps a recycled holder's button tied to its current
        // payment.
        holder.menuButton?.setOnClickListener(MenuClickListener(this, payment))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingPaymentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pending_payment_item, parent, false)
        return PendingPaymentViewHolder(view)
    }
}
