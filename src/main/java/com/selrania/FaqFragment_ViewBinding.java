package com.selrania;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.droids.whatsactivity.R;

/**
 * Fills FaqFragment's web view field from the inflated layout.
 */
public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  public FaqFragment_ViewBinding(FaqFragment target, View source) {
    this.target = target;

    // The layout must contain a view with id faq of type WebView.
    target.faqWebView = butterknife.a.c_2.b(source, R.id.faq, "field 'faqWebView'", WebView.class);
  }
}
