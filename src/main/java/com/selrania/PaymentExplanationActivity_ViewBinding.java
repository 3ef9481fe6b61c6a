/*
 * Binds the web view and checkbox of PaymentExplanationActivity and attaches an
 * AdvanceClickListener to the advance button. unbind clears both fields and removes the listener,
 * so the view holds no listener referring back to the activity.
 */
package com.selrania;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.droids.whatsactivity.R;

public class PaymentExplanationActivity_ViewBinding implements Unbinder {
  private PaymentExplanationActivity target;

  private View advanceButton;

  public PaymentExplanationActivity_ViewBinding(PaymentExplanationActivity target, View source) {
    this.target = target;

    View view;
    target.explanationWebView = Utils.findRequiredViewAsType(source, R.id.web_explanation, "field 'explanationWebView'", WebView.class);
    target.neverAgain = Utils.findRequiredViewAsType(source, R.id.never_again, "field 'neverAgain'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.advance_to_payment, "method 'onAdvanceToPaymentClicked'");
    // Kept so that unbind can remove the listener from this same view.
    advanceButton = view;
    view.setOnClickListener(new AdvanceClickListener(this, target));
  }

  @Override
  public void unbind() {
    PaymentExplanationActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explanationWebView = null;
    target.neverAgain = null;

    advanceButton.setOnClickListener(null);
    advanceButton = null;
  }
}
