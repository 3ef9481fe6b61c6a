/*
 * Applies each emitted RoomConfiguration to the payment screen. It shows or hides the PayPal and
 * module buttons, then pushes the payment flag, link and module package into the presenter, which
 * reads them later in requestPayment.
 */
package com.selrania.payment

import android.text.TextUtils
import android.view.View

import com.drasabex.database.model.RoomConfiguration

import io.reactivex.functions.Consumer

internal class ConfigurationObserver(
  private val presenter: PaymentPresenter,
  private val paypalView: View,
  private val moduleView: View
) : Consumer<RoomConfiguration> {
  override fun accept(configuration: RoomConfiguration?) {
    // The PayPal button and the payment-required flag follow one rule: both are on only when a
    // configuration and a user exist and paymentLink is non-empty.
    paypalView.setVisibility(if (presenter.canPayWith(configuration, presenter.user)) View.VISIBLE else View.GONE)
    // A null configuration or an empty appModulePackage hides the module button.
    moduleView.setVisibility(if (TextUtils.isEmpty(configuration?.appModulePackage)) View.GONE else View.VISIBLE)
    presenter.setPaymentRequired(presenter.canPayWith(configuration, presenter.user))
    // paymentLink becomes the web base URL.
    presenter.setBaseUrl(configuration?.paymentLink)
    presenter.setAppModulePackage(configuration?.appModulePackage)
  }
}
