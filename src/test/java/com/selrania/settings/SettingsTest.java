/*
 * Exercises the settings screen opened from the drawer. It covers the clear-cache button with its
 * confirm dialog, the two notification channel buttons, and the legacy preference screen whose
 * ringtone picker is hosted by hand in the activity's settings container. The helpers wrap the
 * steps the tests repeat: open starts the screen, cached counts cached Realm rows,
 * answerClearCache taps through the dialog, legacy swaps in a fresh LegacySettingsFragment, and
 * choose picks a ringtone by its label. The helpers that click idle the main looper afterwards, so
 * posted work runs before the assertions.
 */
package com.selrania.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListView;
import app.model.Activity2;
import app.model.Schedule;
import com.droids.whatsactivity.R;
import com.selrania.WhatsMonitorApplication;
import com.selrania.drawer.Drawer;
import com.selrania.drawer.NavigationItem;
import io.realm.Realm;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import whatsactivity.testing.AppTest;

public class SettingsTest extends AppTest {

    static NewSettingsActivity open() {
        return Robolectric.buildActivity(NewSettingsActivity.class, Drawer.tapOnMyNumbers(NavigationItem.SETTINGS))
                .setup().get();
    }

    static int cached() {
        Realm realm = Realm.getDefaultInstance();
        // Counts Activity2 and Schedule objects together. The first test seeds one of each, so 2
        // means both were kept and 0 means both were removed.
        return realm.where(Activity2.class).findAll().size() + realm.where(Schedule.class).findAll().size();
    }

    static void answerClearCache(NewSettingsActivity settings, int button) {
        settings.findViewById(R.id.clear_local_cache_button).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Lets the work the button posted run before the caller checks the cache.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearingTheLocalCacheAsksAndRemovesTheCachedResultsOnOk() {
        logIn("settled@example.com", 1);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Default-constructed objects are enough, because only the counts are checked.
        realm.copyToRealmOrUpdate(new Activity2());
        realm.copyToRealmOrUpdate(new Schedule());
        realm.commitTransaction();
        NewSettingsActivity settings = open();

        // Cancel must leave both objects in place; only OK clears them and shows the cache-cleared
        // toast.
        answerClearCache(settings, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, cached());
        answerClearCache(settings, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, cached());
        assertEquals(settings.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChannelButtonsOpenTheSystemSettingsOfTheirChannel() {
        logIn("settled@example.com", 1);
        NewSettingsActivity settings = open();
        // Pairs each button's view id with the channel id that its settings page must name.
        Object[][] buttons = {
                {R.id.online_channels_button, WhatsMonitorApplication.Companion.getOnlineChannelId()},
                {R.id.offline_channels_button, WhatsMonitorApplication.Companion.getOfflineChannelId()}};
        for (Object[] button : buttons) {
            settings.findViewById((Integer) button[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each click must start the system's channel notification settings for this package
            // and that channel.
            Intent opened = shadowOf(settings).getNextStartedActivity();
            assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, opened.getAction());
            assertEquals(settings.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            assertEquals(button[1], opened.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        }
    }

    /** The legacy screen (below Android O), hosted where NewSettingsActivity puts it there. */
    static LegacySettingsFragment legacy(NewSettingsActivity settings) {
        // A fresh fragment on each call replaces whatever the container held, so reopening reads
        // the stored value anew.
        LegacySettingsFragment fragment = new LegacySettingsFragment();
        settings.getFragmentManager().beginTransaction().replace(R.id.settings_fragment, fragment).commit();
        // Runs the commit now, so the fragment has its view before the caller looks up
        // preferences.
        settings.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Taps the preference's row, picks the labelled choice and confirms. */
    static void choose(LegacySettingsFragment screen, OwnRingtonePreference preference, String label) {
        ListView list = screen.getView().findViewById(android.R.id.list);
        int position = 0;
        // Finds the row by identity, where the adapter item at that position is the preference
        // object itself.
        while (list.getAdapter().getItem(position) != preference) {
            position++;
        }
        // Clicking the row with its own view acts like a tap, which opens the picker dialog.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Selects the choice by the index of its label among the dialog's items.
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(label));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLegacyRingtonePickerPersistsItsChoiceAndSilenceAsEmpty() {
        logIn("settled@example.com", 1);
        // Before any choice, the stored ringtone equals the default value from resources, and
        // vibration is on.
        String defaultTone = app().getString(R.string.pref_extra_ringtones_values_default);
        assertEquals(defaultTone, NotificationPreferences.getRingtone(app()));
        assertTrue(NotificationPreferences.isVibrateEnabled(app()));
        NewSettingsActivity settings = open();
        LegacySettingsFragment screen = legacy(settings);
        String key = app().getString(R.string.pref_notification_ringtone_key);
        OwnRingtonePreference online = (OwnRingtonePreference) screen.findPreference(key);
        // While nothing has been picked, the summary shows the default title.
        assertEquals(app().getString(R.string.pref_ringtone_default_title), online.getSummary().toString());

        choose(screen, online, app().getString(R.string.silent));
        // Silence is stored as an empty string under the preference key, and
        // NotificationPreferences reads it back as empty, not as the default.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app()).getString(key, null));
        assertEquals("", NotificationPreferences.getRingtone(app()));
        LegacySettingsFragment again = legacy(settings);
        OwnRingtonePreference reopened = (OwnRingtonePreference) again.findPreference(key);
        // A new fragment maps the stored empty value back to the silent label.
        assertEquals(app().getString(R.string.silent), reopened.getSummary().toString());

        // the picker previews a chosen tone: Robolectric's player needs to know the sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(defaultTone)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Choosing the default title stores the default ringtone value again, while the offline
        // ringtone stays at its own default.
        choose(again, reopened, app().getString(R.string.pref_ringtone_default_title));
        assertEquals(defaultTone, NotificationPreferences.getRingtone(app()));
        assertEquals(app().getString(R.string.pref_extra_ringtones_offline_values_default),
                NotificationPreferences.getOfflineRingtone(app()));
    }
}
