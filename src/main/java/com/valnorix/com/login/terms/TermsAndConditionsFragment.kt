/*
 * Shows the terms and conditions in a JavaScript-enabled WebView. The page address is built from a
 * server base and the device's default language when the view is created.
 */
package com.valnorix.com.login.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import java.util.Locale

class TermsAndConditionsFragment : Fragment() {

    companion object FACTORY {
        fun newInstance(): TermsAndConditionsFragment = TermsAndConditionsFragment()
    }

    @BindView(R.id.terms_and_conditions_web_view) lateinit var termsAndConditionsWebView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.terms_and_conditions_fragment,
                container,
                false)
        ButterKnife.bind(this,
                view)
        // JavaScript is turned on before any page loads, so the setting applies to every page
        // loaded below.
        termsAndConditionsWebView.settings.javaScriptEnabled = true
        // A blank page is requested first, and the terms URL is loaded straight after it in the
        // same call.
        termsAndConditionsWebView.loadUrl("about:blank")
        val locale = Locale.getDefault()
        // The language is the default locale's lowercase language code. For an English locale this
        // ends the URL with "?lang=en".
        termsAndConditionsWebView.loadUrl(com.drasabex.network.BuildConfig.server("https://www.terms.example/") + "api/v1/terms_mobile?lang=" + locale.language)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
