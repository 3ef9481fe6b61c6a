/*
 * Fragment whose view is a WebView showing the FAQ page from the service host in the device's
 * default language, with JavaScript enabled.
 */
package com.selrania;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.droids.whatsactivity.R;

import java.util.Locale;

/**
 * Fragment to show the faq page.
 */

public class FaqFragment extends Fragment
{

    WebView faqWebView;

    public static FaqFragment newInstance()
    {
        return new FaqFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.faq_fragment, container, false);
        // Fills faqWebView through the binding, so it must run before the WebView is used below.
        ButterKnife.bind(this, view);
        String language = Locale.getDefault().getLanguage();

        faqWebView.getSettings().setJavaScriptEnabled(true);
        // Loading a blank page first clears any earlier content before the FAQ loads.
        faqWebView.loadUrl("about:blank");
        // The URL is the host, which the whatsactivity.server system property can override, plus
        // api/v1/faq_mobile with lang set to the language code, for example "en".
        faqWebView.loadUrl(com.drasabex.network.BuildConfig.server("https://www.service-host.example/") + "api/v1/faq_mobile?lang=" + language);

        return view;
    }
}
