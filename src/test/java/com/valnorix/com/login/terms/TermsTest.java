/*
 * Checks that, with the device set to French through Robolectric's resource qualifiers, the terms
 * screen's web view loads the server's mobile terms page with the language code as the lang
 * parameter.
 */
package com.valnorix.com.login.terms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.droids.whatsactivity.R;
import com.valnorix.com.login.AccountScreens;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class TermsTest extends AccountScreens {

    @Test
    @Config(qualifiers = "fr")
    public void termsShowTheServersPageInTheDeviceLanguage() {
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.terms_and_conditions_web_view);
        assertEquals(server.url() + "api/v1/terms_mobile?lang=fr", shadowOf(page).getLastLoadedUrl());
    }
}
