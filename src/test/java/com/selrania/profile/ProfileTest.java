/*
 * Checks that the profile screen, opened with the intent the drawer gives for its profile entry,
 * shows the mail address of the logged-in account.
 */
package com.selrania.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.droids.whatsactivity.R;
import com.selrania.drawer.Drawer;
import com.selrania.drawer.NavigationItem;
import org.junit.Test;
import org.robolectric.Robolectric;
import whatsactivity.testing.AppTest;

public class ProfileTest extends AppTest {

    @Test
    public void theProfileShowsTheLoggedInAccount() {
        logIn("me@example.com", 1);
        // The intent from Drawer.tapOnMyNumbers for the profile item starts the screen, and
        // setup() drives it through create, start and resume.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                Drawer.tapOnMyNumbers(NavigationItem.PROFILE)).setup().get();
        assertEquals("me@example.com", ((TextView) profile.findViewById(R.id.profile_email)).getText().toString());
    }
}
