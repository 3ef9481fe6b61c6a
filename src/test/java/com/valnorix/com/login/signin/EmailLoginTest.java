/*
 * Drives the email login under Robolectric against the local server. The login helper builds the
 * login screen once per test and switches it to the email form, then each call fills both fields
 * and presses the login button. The tests check a successful login, the order of the local checks,
 * a refused password, and an account that has not agreed to the terms.
 */
package com.valnorix.com.login.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.User;
import com.droids.whatsactivity.R;
import com.selrania.login.LoginActivity;
import com.selrania.mynumbers.MyNumbersActivity;
import com.valnorix.com.login.AccountScreens;
import com.valnorix.com.login.terms.TermsAndConditionsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class EmailLoginTest extends AccountScreens {

    private LoginActivity activity;

    private void login(String email, String password) {
        if (activity == null) {
            activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(activity.findViewById(R.id.login_with_email));
        }
        type(activity.findViewById(R.id.email_input), email);
        type(activity.findViewById(R.id.password_input), password);
        click(activity.findViewById(R.id.login_button));
    }

    @Test
    public void emailLoginStoresTheUserSendsThePushTokenAndOpensMyNumbers() {
        String token = server.addAccount("mail.user@example.com", "Secret1");
        // The email is typed in mixed case, and the stored user's email is expected lower-cased.
        login("Mail.User@Example.COM", "Secret1");

        awaitStart(MyNumbersActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        User user = storedUser();
        assertEquals("mail.user@example.com", user.getEmail());
        assertEquals(token, user.getAuthToken());
        // Passes only once the server holds a push token equal to the one stored with the user.
        waitFor("the push token", () -> server.user("mail.user@example.com").has("push_token")
                && server.user("mail.user@example.com").get("push_token").getAsString().equals(storedUser().getPushToken()));
    }

    @Test
    public void fieldChecksRunInOrderAndStopAtTheFirstFailure() {
        login("", "");
        assertEquals(text(R.string.no_email_entered), toast());
        login("someone@example", "");
        assertEquals(text(R.string.no_password_entered), toast());
        login("someone@example", "pw");
        assertEquals(text(R.string.invalid_email), toast());
        // With the device offline, a well-formed email is stopped by the network check before any
        // dialog opens or any request is sent.
        offline(activity);
        login("someone@example.com", "pw");
        assertEquals(text(R.string.no_network), toast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void refusedLoginShowsTheErrorAndUnagreedTermsOpenTheTermsScreen() {
        server.addAccount("terms@example.com", "Secret1");
        server.setTermsAgreed("terms@example.com", false);
        login("terms@example.com", "wrong");
        waitFor("the login error", () -> text(R.string.server_error_at_login).equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A refused login stores no user.
        assertNull(storedUser());

        // The correct password logs in and stores the user. Because the server reports the terms
        // as not agreed, the terms screen opens instead of My numbers.
        login("terms@example.com", "Secret1");
        awaitStart(TermsAndConditionsActivity.class);
        assertFalse(started().contains(MyNumbersActivity.class.getName()));
        assertEquals("terms@example.com", storedUser().getEmail());
    }
}
