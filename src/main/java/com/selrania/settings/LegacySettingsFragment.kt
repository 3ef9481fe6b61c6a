package com.selrania.settings

import android.os.Bundle
import android.preference.PreferenceFragment

import com.droids.whatsactivity.R

/**
 * The notification preferences on systems before Oreo, which have no notification channels.
 */
class LegacySettingsFragment : PreferenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.preferences)
    }
}
