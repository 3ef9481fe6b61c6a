/*
 * Drives the registration screen under Robolectric against the local test server, using the
 * inherited helpers to type, click, read the latest toast and query the server's accounts. The
 * submit helper builds the screen only on its first call in a test, so later calls refill and
 * resubmit the same form. The tests cover a successful registration, an answer that arrives after
 * the screen is gone, the order of the form checks, and refusals from the server.
 */
package com.valnorix.com.login.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.droids.whatsactivity.R;
import com.google.gson.JsonObject;
import com.valnorix.com.login.AccountScreens;
import com.valnorix.com.login.terms.TermsAndConditionsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RegisterTest extends AccountScreens {

    private RegisterActivity activity;

    /**
     * If a test has already built activity, such as the time-zone test, it is reused, so choices
     * made before the call survive the submit.
     */
    private void submit(String email, String password, String again, boolean terms) {
        if (activity == null) {
            activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        }
        type(activity.emailField, email);
        type(activity.passwordField, password);
        type(activity.passwordVerificationField, again);
        activity.termsAndConditionsCheckbox.setChecked(terms);
        click(activity.findViewById(R.id.submitButton));
    }

    @Test
    public void registerCreatesTheAccountInTheChosenZoneStoresItAndCloses() {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        int tokyo = 0;
        // Scans the spinner labels for the first one that begins with the zone id followed by a
        // space. The loop has no end bound, so it relies on such an entry being listed.
        while (!activity.timeZoneSpinner.getItemAtPosition(tokyo).toString().startsWith("Asia/Tokyo ")) {
            tokyo++;
        }
        activity.timeZoneSpinner.setSelection(tokyo);
        // The email is typed in mixed case and is expected back lower-cased, both on the server
        // and in the stored user.
        submit("New.User@Example.com", "Pass word", "Pass word", true);

        waitFor("the screen to close", activity::isFinishing);
        assertEquals(text(R.string.registration_successfull), toast());
        JsonObject account = server.user("new.user@example.com");
        assertEquals("new.user@example.com", account.get("email").getAsString());
        assertEquals("Asia/Tokyo", account.get("timezone").getAsString());
        assertEquals("new.user@example.com", storedUser().getEmail());
        assertEquals(account.get("auth_token").getAsString(), storedUser().getAuthToken());
        // The push token is polled for rather than asserted at once, because it may reach the
        // server after the screen closes.
        waitFor("the push token", () -> server.user("new.user@example.com").has("push_token"));
    }

    @Test
    public void leavingBeforeTheAnswerDropsIt() {
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        activity = screen.get();
        type(activity.emailField, "late@example.com");
        type(activity.passwordField, "pw");
        type(activity.passwordVerificationField, "pw");
        activity.termsAndConditionsCheckbox.setChecked(true);
        activity.findViewById(R.id.submitButton).performClick();
        // The screen is paused, stopped and destroyed before its answer is handled. The test then
        // waits for the server to hold the account and lets the late answer arrive, expecting no
        // toast from it.
        screen.pause().stop().destroy();
        waitFor("the account", () -> server.user("late@example.com") != null);
        settle();
        assertNull(toast()); // the answer reached no closed screen
    }

    @Test
    public void fieldChecksRunInOrderAndStopAtTheFirstFailure() {
        // Each call fixes only the field that the previous check rejected, so the toasts follow
        // the check order: empty email, empty password, empty verification, email format,
        // mismatch, terms. For example, "a@example" with "pw" and "other" reports the invalid
        // email, not the mismatch, so the format check comes first.
        submit("", "", "", false);
        assertEquals(text(R.string.no_email_entered), toast());
        submit("a@example", "", "", false);
        assertEquals(text(R.string.no_password_entered), toast());
        submit("a@example", "pw", "", false);
        assertEquals(text(R.string.no_password_verification_entered), toast());
        submit("a@example", "pw", "other", false);
        assertEquals(text(R.string.invalid_email), toast());
        submit("a@example.com", "pw", "other", false);
        assertEquals(text(R.string.passwords_not_match), toast());
        submit("a@example.com", "pw", "pw", false);
        assertEquals(text(R.string.terms_and_condition_not_checked), toast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void usedEmailAndServerErrorsKeepTheFormAndTheTermsTextOpensTheTerms() {
        server.addAccount("taken@example.com", "pw");
        submit("taken@example.com", "pw", "pw", true);
        waitFor("the used email toast", () -> text(R.string.email_ha_been_used).equals(toast()));
        // Only the next request to the users endpoint fails with status 500, and the screen is
        // expected to show a toast starting with the HTTP status.
        server.failNext("api/v3/users", 500);
        submit("other@example.com", "pw", "pw", true);
        waitFor("the error message", () -> toast().startsWith("HTTP 500"));
        assertFalse(activity.isFinishing());

        click(activity.findViewById(R.id.terms_and_condition_textview));
        awaitStart(TermsAndConditionsActivity.class);
        // Clicking the terms text opens the terms screen without toggling the checkbox.
        assertTrue(activity.termsAndConditionsCheckbox.isChecked());
    }
}
