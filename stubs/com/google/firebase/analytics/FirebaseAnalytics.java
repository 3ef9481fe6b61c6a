// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase): a plain stand-in
// written from the app's callers, not the real library. Nothing is sent or kept anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Logs an event: there is no analytics service here, so it goes nowhere. */
    public void logEvent(String name, Bundle params) {
    }
}
