/*
 * Checks the entries the navigation drawer offers on My numbers. The administrator entry appears
 * only for a user with role 2. The update entry appears only once the stored configuration carries
 * a new update link, and it opens that link. A configuration change after a resume must not list
 * it twice. Drawer.tap performs the taps, and Room writes run on their own threads.
 */
package com.selrania.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.model.RoomConfiguration;
import com.selrania.AdministratorActivity;
import com.selrania.mynumbers.MyNumbersActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import whatsactivity.testing.AppTest;

public class DrawerItemsTest extends AppTest {

    /**
     * Settling lets the drawer's menu items, which depend on the stored user and configuration, be
     * built before the test reads them.
     */
    private static DrawerActivity myNumbers() {
        DrawerActivity activity = Robolectric.buildActivity(MyNumbersActivity.class).setup().get();
        settle();
        return activity;
    }

    @Test
    public void administratorItemOnlyForRoleTwo() {
        logIn("user@example.com", 1);
        // Role 1 lacks the administrator entry, so it is checked as absent rather than tapped.
        assertFalse(myNumbers().menuItems.contains(NavigationItem.ADMINISTRATOR));
        logIn("user@example.com", 2);
        Intent started = Drawer.tap(myNumbers(), NavigationItem.ADMINISTRATOR);
        assertEquals(AdministratorActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void updateItemOnlyWithANewUpdateLinkAndOpensIt() throws InterruptedException {
        logIn("user@example.com", 1);
        RoomConfiguration configuration = new RoomConfiguration();
        configuration.setUpdateLink("https://old.example/app");
        // Room refuses main-thread queries by default, so the insert runs on a separate thread.
        // Joining it makes sure the row exists before the screen is built.
        Thread writer = new Thread(() -> DatabaseIntializer.INSTANCE.getDb().configurationDao().insert(configuration));
        writer.start();
        writer.join();
        // An old update link alone is not enough; only the new update link brings the entry.
        assertFalse(myNumbers().menuItems.contains(NavigationItem.UPDATE_APP));

        configuration.setNewUpdateLink("https://update.example/app");
        writer = new Thread(() -> {
            // Deleting first leaves the configuration with the new link as the only stored row.
            DatabaseIntializer.INSTANCE.getDb().configurationDao().delete();
            DatabaseIntializer.INSTANCE.getDb().configurationDao().insert(configuration);
        });
        writer.start();
        writer.join();
        DrawerActivity activity = myNumbers();
        assertTrue(activity.menuItems.contains(NavigationItem.UPDATE_APP));
        Intent opened = Drawer.tap(activity, NavigationItem.UPDATE_APP);
        // Tapping the entry opens a view intent on the new link, not the old one.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://update.example/app", opened.getDataString());

        // resumed again, then the configuration changes: the item still shows once
        ActivityController<MyNumbersActivity> screen = Robolectric.buildActivity(MyNumbersActivity.class).setup();
        // A pause and resume, followed by a rewritten configuration, exercises the drawer
        // refreshing more than once on the same screen. The frequency check then requires exactly
        // one UPDATE_APP entry rather than a duplicate per refresh.
        screen.pause().resume();
        settle();
        writer = new Thread(() -> {
            DatabaseIntializer.INSTANCE.getDb().configurationDao().delete();
            DatabaseIntializer.INSTANCE.getDb().configurationDao().insert(configuration);
        });
        writer.start();
        writer.join();
        settle();
        DrawerActivity resumed = screen.get();
        assertEquals(1, java.util.Collections.frequency(resumed.menuItems, NavigationItem.UPDATE_APP));
    }
}
