package com.selrania;

import com.droids.whatsactivity.R;

/**
 * Attribute arrays of the app's custom preferences.
 */
public final class PreferenceAttributes {
    /**
     * entryValues, entries, ringtoneType, showDefault, showNotificationSounds, showSilent.
     */
    public static final int[] OwnRingtonePreference = R.styleable.OwnRingtonePreference;

    private PreferenceAttributes() {
    }
}
