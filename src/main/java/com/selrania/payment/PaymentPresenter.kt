/*
 * Drives a bottom-sheet payment prompt for a phone number. At construction it reads the first
 * Realm user and subscribes to the stored configuration on an IO thread. Updates arrive on the
 * main thread through ConfigurationObserver, which sets paymentRequired, baseUrl and
 * appModulePackage. requestPayment stores the number id and phone, then chooses among three
 * actions: launching the payment app, opening the web payment link, or expanding the sheet. The
 * sheet's buttons later reuse the stored values. Whether to show an explanation is decided from a
 * flag in shared preferences, and acceptance is kept in memory.
 */
package com.selrania.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import app.model.User
import app.util.AppUtils

import com.droids.whatsactivity.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.drasabex.database.DatabaseIntializer
import com.drasabex.database.model.RoomConfiguration

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import io.realm.Realm

class PaymentPresenter(
        private val context: Context,
        view: View
        ) : PaymentView {
    /**
     * The passed view must carry a BottomSheetBehavior in its CoordinatorLayout params, or from
     * throws. The same view is also searched for the payment_for, paypal and paymentModule
     * children.
     */
    private val bottomSheet: BottomSheetBehavior<View> = BottomSheetBehavior.from(view)
    private val paymentForView: TextView
    private val realm: Realm = Realm.getDefaultInstance()
    /**
     * The first stored User, or null. canPayWith and both payment launches take the auth token
     * from it.
     */
    internal val user: User? = realm.where(User::class.java).findFirst()
    /**
     * When db is null there is no subscription, and the payment fields keep their defaults.
     */
    private val configurationDao = DatabaseIntializer.db?.configurationDao()
    private val configurationObservable: Flowable<RoomConfiguration>?
    private val configurationSubscription: Disposable?

    internal var numberId: Int? = null
    internal var phoneNumber: String? = null
    /**
     * Stays false until a configuration arrives, so until then requestPayment launches the payment
     * app directly.
     */
    private var paymentRequired: Boolean = false
    private var baseUrl: String? = null
    private var appModulePackage: String? = null

    private var explanationAccepted: Boolean = false

    init {
        paymentForView = view.findViewById(R.id.payment_for)
        val paypalView : View = view.findViewById(R.id.paypal)
        paypalView.setOnClickListener(PaypalClickListener(this))
        val moduleView : View = view.findViewById(R.id.paymentModule)
        moduleView.setOnClickListener(PaymentModuleClickListener(this))
        configurationObservable = configurationDao?.getConfigurationObs()
        // Subscribed only after both click listeners are set. The observer holds the two button
        // views until release disposes it.
        configurationSubscription = configurationObservable
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(ConfigurationObserver(this, paypalView, moduleView))

    }

    /**
     * Stops the configuration updates and closes the Realm; the owning screen calls it when it is
     * destroyed.
     */
    fun release() {
        configurationSubscription?.dispose()
        realm.close()
    }

    fun isExplanationAccepted(): Boolean {
        return explanationAccepted
    }

    fun setExplanationAccepted(explanationAccepted: Boolean) {
        this.explanationAccepted = explanationAccepted
    }

    /**
     * An explanation is needed only when payment is required and the stored flag is true. The flag
     * reads as true until saveExplanationShown writes it.
     */
    fun isExplanationNeeded(): Boolean {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                .getBoolean("SHOULD_SHOW_EXPLANATION", true) && paymentRequired
    }

    fun hidePaymentSheet() {
        // Clears the acceptance flag that requestPayment sets before it expands the sheet.
        setExplanationAccepted(false)
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * For example, with paymentRequired false the app opens at once. With it true and no module
     * package, the web link opens. With both set, the sheet expands and shows the phone number.
     */
    fun requestPayment(numberId: Int, phoneNumber: String) {
        // Stored before branching so PaypalClickListener and PaymentModuleClickListener can reuse
        // them after the sheet expands.
        this.numberId = numberId
        this.phoneNumber = phoneNumber
        if (!paymentRequired) {
            openPaymentApp(numberId, phoneNumber)
        } else if (TextUtils.isEmpty(appModulePackage)
        ) {
            openWebPayment(numberId, phoneNumber)
        } else {
            paymentForView.text = context.getString(R.string.payment_for, phoneNumber)
            setExplanationAccepted(true)
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Writes the same key that isExplanationNeeded reads; apply saves asynchronously.
     */
    fun saveExplanationShown(show: Boolean) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean("SHOULD_SHOW_EXPLANATION", show)
                .apply()
    }

    internal fun setPaymentRequired(paymentRequired: Boolean) {
        this.paymentRequired = paymentRequired
    }

    internal fun setBaseUrl(baseUrl: String?) {
        this.baseUrl = baseUrl
    }

    internal fun setAppModulePackage(appModulePackage: String?) {
        this.appModulePackage = appModulePackage
    }

    internal fun canPayWith(configuration: RoomConfiguration?,
                            user: User?): Boolean {
        return hasPaymentLink(configuration, user)
    }

    /**
     * True only with a configuration, a user and a non-empty paymentLink; an empty paymentLink
     * gives false.
     */
    private fun hasPaymentLink(configuration: RoomConfiguration?, user: User?): Boolean {
        return (configuration != null
                && user != null
                && !TextUtils.isEmpty(configuration.paymentLink))
    }

    internal fun openPaymentApp(numberId: Int?, phoneNumber: String?) {
        // Does nothing when either value is null, e.g. when a button is tapped before
        // requestPayment has run.
        if ((numberId != null) && (phoneNumber != null)) {
            val bundle = Bundle()
            bundle.putInt("user_number_id", numberId)
            bundle.putString("phone_number", phoneNumber)
            bundle.putString("auth_token", user?.authToken)
            AppUtils.launchApp(context, bundle,
                    "droids.wmwl.com.wapay",
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    internal fun openWebPayment(numberId: Int?, phoneNumber: String?) {
        if ((numberId != null) && (phoneNumber != null)) {
            // Built by plain concatenation: with baseUrl "B", token "T" and id 7, this gives
            // "B?auth_token=T&user_number_id=7".
            val uriString = baseUrl + "?auth_token=" + user?.authToken + "&user_number_id=" + numberId
            AppUtils.openLink(context, uriString)
        }
    }

}
