/*
 * Empty interface that PaymentPresenter implements; it declares no members.
 */
package com.selrania.payment

interface PaymentView {
}
