/*
 * Checks the account recovery screen. A known email gets a reset code and starts
 * ChangePasswordActivity for a result, and only an OK result from that screen closes recovery. A
 * malformed email is refused before any request, while an unknown email and server errors show
 * their own toasts.
 */
package com.valnorix.com.login.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.droids.whatsactivity.R;
import com.valnorix.com.login.AccountScreens;
import com.valnorix.com.login.change.ChangePasswordActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class RecoveryTest extends AccountScreens {

    /**
     * Created on the first recover call and reused afterwards, so one test can submit several
     * emails on the same screen.
     */
    private AccountRecoveryActivity activity;

    private void recover(String email) {
        if (activity == null) {
            activity = Robolectric.buildActivity(AccountRecoveryActivity.class).setup().get();
        }
        type(activity.emailEditText, email);
        click(activity.findViewById(R.id.recover_button_id));
    }

    @Test
    public void recoverySendsACodeAndAnOkFromChangePasswordCloses() {
        server.addAccount("lost@example.com", "old");
        recover("lost@example.com");

        ShadowActivity.IntentForResult next = awaitStartForResult(activity, ChangePasswordActivity.class);
        assertEquals(text(R.string.email_sent_succesfully), toast());
        // The latest dialog shown during the request is closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(server.resetCode("lost@example.com"));

        // A cancelled change leaves recovery open, and the have-a-code button starts the change
        // screen again.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.haveACodeButton));
        next = awaitStartForResult(activity, ChangePasswordActivity.class);
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidEmailIsRefusedAndServerErrorsNameUnknownEmailOrTheirCode() {
        recover("lost@example");
        assertEquals(text(R.string.email_not_valid_text), toast());
        recover("nobody@example.com");
        waitFor("the unknown email toast", () -> text(R.string.email_not_valid).equals(toast()));
        server.addAccount("lost@example.com", "old");
        server.failNext("api/v1/passwords/reset", 500);
        recover("lost@example.com");
        // A 500 from the reset endpoint shows its code in the toast, the dialog closes, and no
        // change screen starts.
        waitFor("the error code toast", () -> text(R.string.error_reset_password, 500).equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(started().contains(ChangePasswordActivity.class.getName()));
    }
}
