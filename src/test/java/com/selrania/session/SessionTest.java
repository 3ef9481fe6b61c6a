/*
 * Checks the session checker made by SessionServiceFactory. It reports a valid session exactly
 * while a user is stored, and a stored user on an app version other than 20 makes it send version
 * 20 to the server.
 */
package com.selrania.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.User;
import io.realm.Realm;
import org.junit.Test;
import whatsactivity.testing.AppTest;

public class SessionTest extends AppTest {

    private static boolean appVersionSent() {
        // True once the server's request log holds a POST to the app_version endpoint.
        return server.requests().contains("POST api/v1/app_version");
    }

    @Test
    public void aStoredUserOnAnotherVersionSendsVersionTwenty() {
        User user = logIn("session@example.com", 0);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        user.updateAppVersion(19);
        realm.commitTransaction();

        assertTrue(new SessionServiceFactory().createSessionService().isSessionValid());
        waitFor("the app version", () -> server.user("session@example.com").has("app_version")
                && server.user("session@example.com").get("app_version").getAsInt() == 20);
    }

    @Test
    public void theSessionIsValidExactlyWhenAUserIsStored() {
        SessionChecker session = new SessionServiceFactory().createSessionService();
        assertFalse(session.isSessionValid());

        logIn("session@example.com", 0); // stored on version 20
        assertTrue(session.isSessionValid());
        settle();
        // A user already on version 20 leads to no version request.
        assertFalse(appVersionSent());
    }
}
