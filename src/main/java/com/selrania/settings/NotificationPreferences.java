/*
 * Static readers for notification settings kept in the app's default SharedPreferences, with keys
 * and string defaults taken from string resources. Each getter needs a context only to resolve its
 * key and default and to reach the preferences; none of them write.
 */
package com.selrania.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.droids.whatsactivity.R;

public class NotificationPreferences {
    /**
     * A missing key counts as enabled, because the fallback is true, as it is in isVibrateEnabled.
     */
    static public boolean isNotificationsEnabled(Context context) {
        return getPreferences(context).getBoolean(context.getString(R.string.pref_notifications_enable_key),
                true);
    }

    /**
     * Offline and online ringtones use separate keys and separate resource defaults, so one can be
     * set without the other.
     */
    static public String getOfflineRingtone(Context context) {
        return getPreferences(context).getString(context.getString(R.string.pref_notification_ringtone_offline_key),
                context.getString(R.string.pref_extra_ringtones_offline_values_default));
    }

    static public String getRingtone(Context context) {
        return getPreferences(context).getString(context.getString(R.string.pref_notification_ringtone_key),
                context.getString(R.string.pref_extra_ringtones_values_default));
    }

    static public String getNotificationColor(Context context) {
        return getPreferences(context).getString(context.getString(R.string.pref_notifications_color_key),
                context.getString(R.string.pref_color_values_default));
    }

    static public boolean isVibrateEnabled(Context context) {
        return getPreferences(context).getBoolean(context.getString(R.string.pref_notifications_vibrate_key),
                true);
    }

    private static SharedPreferences getPreferences(Context context) {
        // Each read logs the package name under the SaveSharedPreference tag before returning the
        // default preferences.
        Log.i("SaveSharedPreference", context.getPackageName());
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
