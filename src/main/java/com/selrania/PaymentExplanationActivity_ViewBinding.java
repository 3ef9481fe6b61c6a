package com.selrania;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.droids.whatsactivity.R;

/**
 * Connects the payment explanation views and the advance button to the activity.
 */
public class PaymentExplanationActivity_ViewBinding implements Unbinder {
  private PaymentExplanationActivity target;

  private View advanceButton;

  public PaymentExplanationActivity_ViewBinding(PaymentExplanationActivity target, View source) {
    this.target = target;

    View view;
    // Both views are looked up by id, so the layout must contain web_explanation, never_again and
    // advance_to_payment.
    target.explanationWebView = butterknife.a.c_2.b(source, R.id.web_explanation, "field 'explanationWebView'", WebView.class);
    target.neverAgain = butterknife.a.c_2.b(source, R.id.never_again, "field 'neverAgain'", CheckBox.class);
    view = butterknife.a.c_2.a(source, R.id.advance_to_payment, "method 'onAdvanceToPaymentClicked'");
    // Keeps a reference to the button that was given the click listener.
    advanceButton = view;
    view.setOnClickListener(new AdvanceClickListener(this, target));
  }
}
