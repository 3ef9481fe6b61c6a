/*
 * Click handler that opens the payment app with the number id and phone number the presenter last
 * stored.
 */
package com.selrania.payment

import android.view.View

internal class PaymentModuleClickListener(private val presenter: PaymentPresenter) : View.OnClickListener{
  override fun onClick(v: View?) {
    presenter.openPaymentApp(presenter.numberId, presenter.phoneNumber)
  }
}
