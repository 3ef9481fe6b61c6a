/*
 * Screen that lists stored transactions as pending payments and lets the user delete, report or
 * resend each one. onCreate wires a RecyclerView to a PendingPaymentsAdapter whose listener is
 * this activity, then loads the rows from the database off the main thread. Row menu choices come
 * back through the three listener methods: delete asks first, support opens an email chooser,
 * retry goes straight to PaymentsManager.
 */
package droids.wmwh.com.payments.pending

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payments.res.R
import com.drasabex.database.DatabaseIntializer
import droids.wmwh.com.payments.PaymentsManager
import io.realm.Realm
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PendingPaymentsActivity : AppCompatActivity(), PendingPaymentListener {

    private lateinit var adapter: PendingPaymentsAdapter
    private var paymentsList: RecyclerView? = null

    /**
     * Nothing is deleted here; deletion happens only if the user taps the positive button, whose
     * DeleteConfirmListener carries this payment.
     */
    override fun onDeleteRequested(pendingPayment: PendingPayment) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.are_you_sure)
        builder.setMessage(this.getString(R.string.payment_delete_explanation))
        builder.setPositiveButton(this.getString(R.string.i_am_sure), DeleteConfirmListener(pendingPayment))
        builder.setNegativeButton(this.getString(R.string.cancel), DismissClickListener)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Builds a plain-text email to the support address with the payment's orderId and userNumberId
     * in the body, then lets the user pick a mail app through a chooser.
     */
    override fun onSendToSupport(pendingPayment: PendingPayment) {

        val message = this.getString(R.string.payment_email_text, "", "1.0", pendingPayment.orderId, pendingPayment.userNumberId)

        Realm.getDefaultInstance()
        val emailAddress = this.getString(R.string.support_email)


        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "text/plain"
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress!!))
        emailIntent.putExtra(Intent.EXTRA_TEXT, message)

        // Each random part is Math.random() in [0, 1) times 899 plus 100, truncated, so it lies in
        // 100..998; for example 0.5 gives 549.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, " Payment " + this.getString(R.string.email_subject, (Math.random() * 899 + 100).toInt(), 0, (Math.random() * 899 + 100).toInt()))

        this.startActivity(Intent.createChooser(emailIntent, this.getString(R.string.email_dialog_title)))
    }

    /**
     * The toast shows and the resend is scheduled at once, with no confirmation; productId may be
     * null.
     */
    override fun onRetrySync(pendingPayment: PendingPayment) {
        Toast.makeText(this, R.string.resending_payment_to_server, Toast.LENGTH_LONG).show()
        PaymentsManager.getInstance().scheduleAddSubscription(pendingPayment.orderId, pendingPayment.productId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pending_payments)
        super.onCreate(savedInstanceState)

        paymentsList = findViewById<RecyclerView>(R.id.payments_list)
        val emptyListView = findViewById<TextView>(R.id.empty_view_payments)
        adapter = PendingPaymentsAdapter(this)
        paymentsList?.layoutManager = LinearLayoutManager(this)
        paymentsList?.adapter = adapter

        // Room does not answer on the main thread, so the stored transactions are read on a
        // coroutine and shown on the main thread.
        GlobalScope.launch {
            // A null database or DAO gives an empty list, which shows the empty view.
            val stored = DatabaseIntializer.db?.transactionDao()?.getAll() ?: emptyList()
            val pending = stored.map { PendingPayment(it.orderId, it.userNumberId, it.productId) }
            // Adapter and view changes must run on the UI thread; the whole list is swapped, so
            // every row is rebound.
            runOnUiThread {
                adapter.payments = pending
                adapter.notifyDataSetChanged()
                emptyListView?.visibility = if (pending.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
