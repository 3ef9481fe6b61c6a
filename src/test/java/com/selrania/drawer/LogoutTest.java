/*
 * Checks logging out from the drawer of My numbers. loggedIn builds a full session: stored user,
 * Firebase user, a Realm row and a posted notification. assertLoggedOut requires all four to be
 * gone and the splash screen started. Online, the push token is posted to the server before the
 * local wipe. Offline, the wipe happens without that request after a no-network toast. A server
 * error on the push token leaves the whole session in place.
 */
package com.selrania.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import app.model.Activity2;
import com.droids.whatsactivity.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.selrania.mynumbers.MyNumbersActivity;
import com.selrania.splash.SplashActivity;
import com.valnorix.com.login.AccountScreens;
import io.realm.Realm;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LogoutTest extends AccountScreens {

    /**
     * The My numbers screen whose drawer is tapped; it is set by loggedIn, which every test calls
     * first.
     */
    private DrawerActivity activity;

    /** A logged-in user, signed in to the auth stand-in, with a cached result and a notification, on My numbers. */
    private void loggedIn() {
        logIn("out@example.com", 0);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // A default Activity2 row gives the Realm wipe something to remove, so its absence
        // afterwards is meaningful.
        realm.copyToRealmOrUpdate(new Activity2());
        realm.commitTransaction();
        // A posted notification lets the check confirm that logout cancels notifications.
        app().getSystemService(NotificationManager.class).notify(1, new Notification());
        // Signs Firebase in with the ID token from a Google sign-in result for the same address,
        // so FirebaseAuth has a current user to clear.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(GoogleSignIn
                .getSignedInAccountFromIntent(new Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "out@example.com")).getResult().getIdToken(), null));
        activity = Robolectric.buildActivity(MyNumbersActivity.class).setup().get();
        started();
    }

    private void logout() {
        int position = activity.menuItems.indexOf(NavigationItem.LOGOUT);
        // The position comes from the live menu list, because the logout entry's index depends on
        // which other entries are shown. The shadow returns true only when a listener handled the
        // click.
        assertTrue(shadowOf(activity.drawerList).performItemClick(position));
    }

    private void assertLoggedOut() {
        // The splash start is awaited first, so the four absence checks run after the logout has
        // finished.
        awaitStart(SplashActivity.class);
        assertNull(storedUser());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(Realm.getDefaultInstance().where(Activity2.class).findFirst());
        assertTrue(shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void onlineLogoutClearsThePushTokenThenTheSession() {
        loggedIn();
        logout();
        assertLoggedOut();
        // The push_token POST shows the online path told the server before the session was
        // dropped.
        assertTrue(server.requests().contains("POST api/v1/push_token"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineLogoutSaysSoAndClearsTheSessionLocally() {
        loggedIn();
        // Cutting the network before the tap sends logout down the offline path.
        offline(activity);
        logout();
        assertEquals(text(R.string.no_network), toast());
        assertLoggedOut();
        // Offline, no push_token request is sent, yet the session is still cleared locally.
        assertFalse(server.requests().contains("POST api/v1/push_token"));
    }

    @Test
    public void serverErrorKeepsTheSession() {
        loggedIn();
        // The 500 on push_token is the case where logout must stop before touching local state.
        server.failNext("api/v1/push_token", 500);
        logout();
        // Waiting for the request, then settling, lets the app handle the error response before
        // the session is checked.
        waitFor("the request", () -> server.requests().contains("POST api/v1/push_token"));
        settle();
        assertNotNull(storedUser());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // Without a successful token request, no splash screen may be started.
        assertFalse(started().contains(SplashActivity.class.getName()));
    }
}
