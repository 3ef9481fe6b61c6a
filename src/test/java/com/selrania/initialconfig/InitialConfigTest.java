/*
 * Checks the initial-configuration work. The work fetches the configuration from the test server,
 * stores it in Room in place of the earlier one, and sets up a "secondary" Firebase app when the
 * api key, application id and sender id are all present. It locks the app down when the minimum
 * version code is too high. The launcher enqueues the work in one test; runWork enqueues it
 * directly in the others. workDone waits for success and returns the lockdown the work started, if
 * any.
 */
package com.selrania.initialconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.model.RoomConfiguration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.selrania.lockdown.LockdownActivity;
import com.selrania.splash.SplashActivity;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import whatsactivity.testing.AppTest;

public class InitialConfigTest extends AppTest {

    /**
     * Reads the stored configuration on a separate thread because Room refuses main-thread queries
     * by default. The AtomicReference carries the row back after the join.
     */
    private static RoomConfiguration stored() throws InterruptedException {
        AtomicReference<RoomConfiguration> result = new AtomicReference<>();
        Thread reader = new Thread(() -> result.set(DatabaseIntializer.INSTANCE.getDb().configurationDao().getConfiguration()));
        reader.start();
        reader.join();
        return result.get();
    }

    /** Waits until the initial-configuration work (the launcher's, or the one given) has run; returns the lockdown start it made, if any. */
    private static Intent workDone(OneTimeWorkRequest request) {
        // The application's start-up lockdown is discarded first, so the intent returned at the
        // end can only come from the work.
        shadowOf(app()).getNextStartedActivity(); // the application's own lockdown
        waitFor("the initial-configuration work", () -> {
            try {
                // A given request is looked up by id. Otherwise the launcher's work is found by
                // its tag, the worker class name. Only the first entry is checked for SUCCEEDED.
                List<WorkInfo> work = request != null
                        ? Collections.singletonList(WorkManager.getInstance(app()).getWorkInfoById(request.getId()).get())
                        : WorkManager.getInstance(app()).getWorkInfosByTag(UpdateInitialConfigService.class.getName()).get();
                return !work.isEmpty() && work.get(0) != null && work.get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                // Exceptions from the futures are turned into assertion errors so the test fails
                // instead of continuing to poll.
                throw new AssertionError(e);
            }
        });
        return shadowOf(app()).getNextStartedActivity();
    }

    private static Intent runWork(Map<String, ?> configuration) {
        // The server configuration must be set before enqueueing, since the work fetches it as
        // soon as it runs.
        server.setInitialConfiguration(configuration);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UpdateInitialConfigService.class).build();
        WorkManager.getInstance(app()).enqueue(request);
        return workDone(request);
    }

    @Test
    public void theLaunchersWorkReplacesTheConfigurationAndSetsUpTheSecondaryFirebaseApp() throws Exception {
        RoomConfiguration old = new RoomConfiguration();
        old.setAppModulePackage("com.example.old");
        // An earlier row with a different module package shows that the work replaces the stored
        // configuration rather than keeping it.
        Thread writer = new Thread(() -> DatabaseIntializer.INSTANCE.getDb().configurationDao().insert(old));
        writer.start();
        writer.join();
        Map<String, Object> configuration = new HashMap<>();
        // minimum_version_code and min_version_code are separate keys and are stored in separate
        // fields, 20 and 18 here.
        configuration.put("minimum_version_code", 20);
        configuration.put("min_version_code", 18);
        configuration.put("new_update_link", "https://example.com/new");
        configuration.put("update_link", "https://example.com/update");
        configuration.put("firebase_api_key", "key-1");
        configuration.put("firebase_application_id", "1:2:android:3");
        configuration.put("firebase_sender_id", "2");
        configuration.put("support_email", "help@example.com");
        configuration.put("module_payment_method", "web");
        configuration.put("module_payment_link", "https://example.com/pay");
        configuration.put("app_module_package", "com.example.module");
        configuration.put("payment_module_package", "com.example.pay");
        configuration.put("enforce_version_code", true);
        server.setInitialConfiguration(configuration);

        // Building the splash screen enqueues the initial-configuration work, which workDone(null)
        // then finds by its tag.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A minimum of 20 starts no lockdown, so workDone returns null.
        assertNull(workDone(null));

        RoomConfiguration stored = stored();
        assertEquals(Integer.valueOf(20), stored.getMinimumVersionCode());
        assertEquals(Integer.valueOf(18), stored.getMinVersionCode());
        assertEquals("https://example.com/new", stored.getNewUpdateLink());
        assertEquals("https://example.com/update", stored.getUpdateLink());
        assertEquals("help@example.com", stored.getSupportEmail());
        assertEquals("web", stored.getPaymentMethod());
        assertEquals("https://example.com/pay", stored.getPaymentLink());
        assertEquals("com.example.module", stored.getAppModulePackage());
        assertEquals("com.example.pay", stored.getPaymentModulePackage());
        assertTrue(stored.getEnforceVersionCode());
        // All three Firebase values were given, so a Firebase app named "secondary" exists with
        // exactly those options.
        FirebaseOptions options = FirebaseApp.getInstance("secondary").getOptions();
        assertEquals("key-1", options.getApiKey());
        assertEquals("1:2:android:3", options.getApplicationId());
        assertEquals("2", options.getGcmSenderId());
    }

    @Test
    public void versionTwentyStaysAndTwentyOneLocks() {
        // The lockdown boundary lies between 20 and 21: no lockdown at a minimum of 20, a lockdown
        // at 21.
        assertNull(runWork(Collections.singletonMap("minimum_version_code", 20)));

        Intent lock = runWork(Collections.singletonMap("minimum_version_code", 21));
        assertEquals(LockdownActivity.class.getName(), lock.getComponent().getClassName());
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The lockdown must start a new task and clear the old one.
        assertEquals(task, lock.getFlags() & task);
    }

    @Test
    public void partialFirebaseValuesSetUpNoSecondaryApp() throws Exception {
        Map<String, Object> configuration = new HashMap<>();
        configuration.put("firebase_api_key", "key-1");
        configuration.put("firebase_application_id", "1:2:android:3");
        // The sender id is missing, so only two of the three Firebase values arrive.
        runWork(configuration);

        assertEquals("key-1", stored().getFirebaseApiKey());
        // The api key is still stored, but FirebaseApp.getInstance throws IllegalStateException
        // because no app named "secondary" was set up.
        assertThrows(IllegalStateException.class, () -> FirebaseApp.getInstance("secondary"));
    }
}
