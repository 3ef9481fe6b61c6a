/*
 * Shows a list of news messages fetched through an injected RxServerService, with a progress
 * dialog, an empty-state text and an error slate with a retry button. onCreate injects the
 * service, onCreateView wires the adapter to the shared messages list, and onResume starts a fetch
 * when a network is available. Each fetch runs on a computation thread and delivers results on the
 * main thread. There, onNext replaces the list contents and switches view visibility. The active
 * fetch is held in one subscription field, so a retry or onPause can cancel it.
 */
package com.valnorix.com.news

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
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

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

import rx.schedulers.Schedulers

class NewsFragment : Fragment() {

    companion object Factory {
        /**
         * The refresh flag is passed unchanged to getMessages on every fetch this fragment makes.
         */
        fun newInstance(refresh: Boolean): NewsFragment {
            val fragment = NewsFragment()
            fragment.refresh = refresh
            return fragment
        }
    }

    /**
     * These views are read by showError and the observer callbacks, so they must be set before any
     * fetch result arrives.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var emptyTextView: TextView
    lateinit var errorTextView: TextView
    lateinit var errorSlate: View
    lateinit var retryButton: Button
    /**
     * The Dagger component fills this in onCreate, which runs before onResume starts the first
     * fetch.
     */
    @Inject
    lateinit var rxServerService: RxServerService
    /**
     * This is a val that is cleared and refilled in place, so the adapter built from it keeps
     * seeing the same list object.
     */
    protected val messages: MutableList<Messages> = arrayListOf()
    private var adapter: NewsAdapter? = null
    private val logTag = NewsFragment::class.java.simpleName
    /**
     * This holds the single in-flight fetch. It is replaced by refreshMessages and onResume and
     * cancelled in onPause.
     */
    private var subscription: Subscription? = null
    /**
     * This is only assigned on a networked onResume. A retry never shows it.
     */
    var progressDialog: ProgressDialog? = null
    private var refresh = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.news_fragment,
                container,
                false)
        ButterKnife.bind(this,
                view)
        retryButton = view.findViewById<Button>(R.id.retry_button)!!
        retryButton.setOnClickListener(RetryClickListener(this))
        adapter = NewsAdapter(context,
                messages)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerNewsComponent.builder()
                .rxRealModule(RxRealModule())
                .build()
                .inject(this)
    }

    /**
     * The previous fetch is cancelled first, so an older result cannot overwrite the list after
     * the new one arrives. Unlike onResume, this skips the network check and the dialog.
     */
    fun refreshMessages() {
        subscription?.unsubscribe()
        subscription = fetchMessages()
    }

    override fun onResume() {
        super.onResume()
        // context!! throws if the fragment is not attached.
        if (NetworkHelper.isNetworkAvailable(context!!)) {
            progressDialog = ProgressDialog.show(context,
                    getString(R.string.loading_text),
                    getString(R.string.get_messages))
            subscription = fetchMessages()
        } else {
            showError(getString(R.string.no_network))
        }
    }

    /**
     * Showing the error slate hides both the list and the empty-state text, so only one of the
     * three states is visible.
     */
    private fun showError(message: String) {
        recyclerView.visibility = View.GONE
        emptyTextView.visibility = View.GONE
        errorSlate.visibility = View.VISIBLE
        errorTextView.text = message
        // The dialog is null until the first networked onResume() call and may already be gone.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Results are observed on the main thread because every callback below changes views.
     */
    private fun fetchMessages(): Subscription {
        return rxServerService.getMessages(refresh)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Messages>> {

                    override fun onCompleted() {
                        Log.d(logTag,
                                "Successfully getting the new from the server!")
                        // The error path dismisses the dialog through showError instead.
                        progressDialog?.dismiss()
                    }

                    // An error ends the stream, so onCompleted does not follow it.
                    override fun onError(e: Throwable) {
                        showError(getString(R.string.news_error))
                        Log.d(logTag,
                                "Server error. Could not get the news")
                    }

                    override fun onNext(response: List<Messages>) {
                        errorSlate.visibility = View.GONE
                        // An empty response shows the empty-state text instead of the list.
                        if (response.isEmpty()) {
                            recyclerView.visibility = View.GONE
                            emptyTextView.visibility = View.VISIBLE
                        } else {
                            recyclerView.visibility = View.VISIBLE
                            emptyTextView.visibility = View.GONE
                        }
                        // This sorts the received list itself in reverse natural order of
                        // Messages. For items ordered a < b < c, the result is c, b, a.
                        Collections.sort(response,
                                Collections
                                        .reverseOrder())
                        messages.clear()
                        messages.addAll(response)
                        // A full redraw is used because every item may have changed position.
                        adapter!!.notifyDataSetChanged()
                    }
                })
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops further callbacks from touching views while the fragment is
        // paused.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
