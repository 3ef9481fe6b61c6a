/*
 * Checks the token refresh service. With a logged-in user and a network, the refreshed push token
 * reaches the server and the same token ends up stored on the user. With no user or no network, no
 * token request is sent.
 */
package com.valnorix.com.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.firebase.iid.FirebaseInstanceIdService;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TokenRefreshTest extends AccountScreens {

    /** The token service told that the token changed, as the instance id does; returns when it stopped. */
    private static void refresh(boolean online) {
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class,
                new Intent(FirebaseInstanceIdService.ACTION_TOKEN_REFRESH)).create().get();
        if (!online) {
            offline(service);
        }
        service.onStartCommand(new Intent(FirebaseInstanceIdService.ACTION_TOKEN_REFRESH), 0, 1);
        // Waits for stopSelf, so the service has finished its work before the caller checks.
        waitFor("the service to stop", () -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void refreshedTokenGoesToTheServerAndTheAnswerIsStored() {
        logIn("push@example.com", 0);
        refresh(true);
        waitFor("the stored token", () -> storedUser().getPushToken() != null);
        assertNotNull(server.user("push@example.com").get("push_token"));
        waitFor("the same token", () -> server.user("push@example.com").get("push_token").getAsString()
                .equals(storedUser().getPushToken()));
    }

    @Test
    public void withoutAUserOrANetworkNothingIsSent() {
        // The first refresh has no stored user and the second has no network, so neither may post
        // the token.
        refresh(true);
        logIn("push@example.com", 0);
        refresh(false);
        settle();
        assertFalse(server.requests().contains("POST api/v1/push_token"));
    }
}
