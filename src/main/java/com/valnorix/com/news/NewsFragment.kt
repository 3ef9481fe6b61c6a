package com.valnorix.com.news

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.g_2
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.drasabex.network.NetworkHelper
import com.drasabex.network.data.Messages
import com.drasabex.network.rxcalls.RxRealModule
import com.drasabex.network.rxcalls.RxServerService

import java.util.Collections

import javax.inject.Inject

import l.a.b.a_2
import l.j_2
import l.p

import rx.schedulers.Schedulers

class NewsFragment : g_2() {

    companion object Factory {
        /**
         * The refresh flag is kept and passed to getMessages on every fetch.
         */
        fun newInstance(refresh: Boolean): NewsFragment {
            val fragment = NewsFragment()
            fragment.refresh = refresh
            return fragment
        }
    }

    lateinit var recyclerView: RecyclerView
    lateinit var emptyTextView: TextView
    lateinit var errorTextView: TextView
    lateinit var errorSlate: View
    lateinit var retryButton: Button
    @Inject
    lateinit var rxServerService: RxServerService
    /**
     * The same list is handed to NewsAdapter, so later updates clear and refill it instead of
     * replacing it.
     */
    protected val messages: MutableList<Messages> = arrayListOf()
    private var adapter: NewsAdapter? = null
    private val tag = NewsFragment::class.java.simpleName
    private var disposable: p? = null
    var progressDialog: ProgressDialog? = null
    private var refresh = false

    override fun a(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.news_fragment,
                container,
                false)
        ButterKnife.bind(this,
                view)
        retryButton = view.findViewById(R.id.retry_button)
        retryButton.setOnClickListener(RetryClickListener(this))
        adapter = NewsAdapter(l(),
                messages)
        recyclerView.layoutManager = LinearLayoutManager(l())
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        return view
    }

    override fun c(savedInstanceState: Bundle?) {
        super.c(savedInstanceState)
        // Fills rxServerService; it must run before any fetch, or the lateinit access throws.
        DaggerNewsComponent.builder()
                .rxRealModule(RxRealModule())
                .build()
                .inject(this)
    }

    fun refreshMessages() {
        disposable = fetchMessages()
    }

    override fun S() {
        super.S()
        // Without a network no request is made; the no_network error shows instead.
        if (NetworkHelper.isNetworkAvailable(l()!!)) {
            progressDialog = ProgressDialog.show(l(),
                    a(R.string.loading_text),
                    a(R.string.get_messages))
            disposable = fetchMessages()
        } else {
            val message = a(R.string.no_network)
            showError(message)
        }
    }

    private fun showError(message: String) {
        recyclerView.visibility = View.GONE
        emptyTextView.visibility = View.GONE
        errorSlate.visibility = View.VISIBLE
        errorTextView.text = message
        // The dialog is null until the first networked S() call and may already be gone.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    private fun fetchMessages(): p {
        // The refresh flag from newInstance goes to the server call.
        return rxServerService.getMessages(refresh)
                .b(Schedulers.computation())
                .a(a_2.a())
                .a(object : j_2<List<Messages>> {

                    override fun a() {
                        Log.d(tag,
                                "Successfully getting the new from the server!")
                        progressDialog?.dismiss()
                    }

                    override fun a(e: Throwable) {
                        val message = this@NewsFragment.a(R.string.news_error)
                        showError(message)
                        Log.d(tag,
                                "Server error. Could not get the news")
                    }

                    override fun b(response: List<Messages>) {
                        errorSlate.visibility = View.GONE
                        // Picks the empty text or the list before sorting; the error slate is
                        // hidden either way.
                        if (response.isEmpty()) {
                            recyclerView.visibility = View.GONE
                            emptyTextView.visibility = View.VISIBLE
                        } else {
                            recyclerView.visibility = View.VISIBLE
                            emptyTextView.visibility = View.GONE
                        }
                        // Sorted in reverse of the Messages natural order, so the largest comes
                        // first.
                        Collections.sort(response,
                                Collections
                                        .reverseOrder())
                        messages.clear()
                        messages.addAll(response)
                        adapter!!.c()
                    }
                })
    }

    override fun R() {
        super.R()
        // Only acts when a fetch has been started.
        if (disposable != null && !disposable!!.l()) {
            disposable!!.o()
        }
    }

    override fun P() {
        super.P()
    }
}
