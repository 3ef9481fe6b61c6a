/*
 * Sets FaqFragment.faqWebView from the view with id faq, failing if that view is missing or not a
 * WebView. unbind clears the field once.
 */
package com.selrania;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.droids.whatsactivity.R;

public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  public FaqFragment_ViewBinding(FaqFragment target, View source) {
    this.target = target;

    target.faqWebView = Utils.findRequiredViewAsType(source, R.id.faq, "field 'faqWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    FaqFragment target = this.target;
    // Because target is set to null on the first unbind, a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqWebView = null;
  }
}
