/*
 * Click handler that opens web payment with the number id and phone number the presenter last
 * stored.
 */
package com.selrania.payment

import android.view.View

internal class PaypalClickListener(private val presenter: PaymentPresenter) : View.OnClickListener {
  override fun onClick(v: View?) {
    presenter.openWebPayment(presenter.numberId, presenter.phoneNumber)
  }
}
