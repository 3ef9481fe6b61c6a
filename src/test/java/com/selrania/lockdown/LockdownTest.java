/*
 * Checks the lockdown screen the application starts at launch. Its update button opens the store
 * page of the stored module package, or the app's own package when none is stored. Back does not
 * leave the screen. Its later button opens login and finishes, unless the stored configuration
 * enforces the version code, in which case later is hidden. The lockdown helper waits until the
 * configuration has reached the buttons before any click.
 */
package com.selrania.lockdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.droids.whatsactivity.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.model.RoomConfiguration;
import com.selrania.login.LoginActivity;
import com.selrania.splash.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import whatsactivity.testing.AppTest;

public class LockdownTest extends AppTest {

    /**
     * The configuration is written on a joined separate thread because Room refuses main-thread
     * queries by default.
     */
    private static void storeConfiguration(String appModulePackage, boolean enforce) throws InterruptedException {
        RoomConfiguration configuration = new RoomConfiguration();
        configuration.setAppModulePackage(appModulePackage);
        configuration.setEnforceVersionCode(enforce);
        Thread writer = new Thread(() -> DatabaseIntializer.INSTANCE.getDb().configurationDao().insert(configuration));
        writer.start();
        writer.join();
    }

    /** The lockdown the application started (its own intent), once a stored configuration reached the buttons. */
    private static LockdownActivity lockdown(boolean withLauncher) {
        // The intent is taken before the splash screen is built, so the splash cannot be confused
        // with it. Building the activity from the application's own intent reproduces its extras
        // and flags.
        Intent started = shadowOf(app()).getNextStartedActivity();
        if (withLauncher) {
            // With nothing stored, running the splash screen enqueues the initial-configuration
            // work that stores a configuration.
            Robolectric.buildActivity(SplashActivity.class).setup();
        }
        LockdownActivity activity = Robolectric.buildActivity(LockdownActivity.class, started).setup().get();
        // An update button with a click listener marks the point where the screen has read the
        // configuration.
        waitFor("the configuration", () -> activity.findViewById(R.id.update_button).hasOnClickListeners());
        return activity;
    }

    private static Intent clickAndGetStarted(LockdownActivity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void updateOpensTheConfiguredModuleAndLaterOpensLogin() throws Exception {
        storeConfiguration("com.example.module", false);
        LockdownActivity activity = lockdown(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.later_button).getVisibility());

        Intent store = clickAndGetStarted(activity, R.id.update_button);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The update button opens a market URL built from the stored module package.
        assertEquals("market://details?id=com.example.module", store.getDataString());

        activity.onBackPressed();
        // Back press leaves the lockdown open.
        assertFalse(activity.isFinishing());

        Intent login = clickAndGetStarted(activity, R.id.later_button);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Later opens login and finishes the lockdown, so back from login cannot return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void atFirstStartUpdateOpensTheAppsOwnStorePage() {
        // Nothing stored yet: the launcher's initial-configuration work brings a configuration without a package.
        LockdownActivity activity = lockdown(true);

        Intent store = clickAndGetStarted(activity, R.id.update_button);
        // The work's configuration carries no package, so the store page falls back to the app's
        // own package.
        assertEquals("market://details?id=com.droids.whatsactivity", store.getDataString());
    }

    @Test
    public void enforcedVersionCodeHidesLater() throws Exception {
        storeConfiguration(null, true);
        LockdownActivity activity = lockdown(false);
        // With enforcement on, the later button is gone, leaving update as the only way out.
        assertEquals(View.GONE, activity.findViewById(R.id.later_button).getVisibility());
    }
}
