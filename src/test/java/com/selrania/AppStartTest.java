/*
 * Checks, under Robolectric, what starting the application leaves behind when no licence is
 * present. The server service and the database exist. Realm's default configuration has schema
 * version 11 and a TransactionMigration. Firebase is initialised with three notification channels.
 * A lockdown screen has been launched into a fresh task.
 */
package com.selrania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import com.drasabex.database.DatabaseIntializer;
import com.google.firebase.FirebaseApp;
import com.selrania.lockdown.LockdownActivity;
import io.realm.Realm;
import org.junit.Test;
import whatsactivity.testing.AppTest;

public class AppStartTest extends AppTest {

    @Test
    public void startSetsUpTheAppAndLocksItDownWithoutALicence() {
        WhatsMonitorApplication application = (WhatsMonitorApplication) app();
        assertNotNull(application.serverService);
        assertFalse(application.licenseProvider.isLicensed());
        assertNotNull(DatabaseIntializer.INSTANCE.getDb());
        assertEquals(11L, Realm.getDefaultConfiguration().getSchemaVersion());
        assertTrue(Realm.getDefaultConfiguration().getMigration() instanceof TransactionMigration);
        assertNotNull(FirebaseApp.getInstance());
        NotificationManager notifications = application.getSystemService(NotificationManager.class);
        // The online channel's title must come from the channel_name_online string, so a channel
        // created with another name or id fails here.
        assertEquals(3, notifications.getNotificationChannels().size());
        assertEquals(application.getString(com.droids.whatsactivity.R.string.channel_name_online),
                notifications.getNotificationChannel(WhatsMonitorApplication.Companion.getOnlineChannelId()).getName());

        // The application context, not an activity, starts the lockdown, so its intent is read
        // from the application's shadow.
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(LockdownActivity.class.getName(), started.getComponent().getClassName());
        // Masking keeps only the two task flags. Other flags the app adds do not matter, but both
        // of these must be set so the lockdown replaces any existing task instead of stacking on
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

}
