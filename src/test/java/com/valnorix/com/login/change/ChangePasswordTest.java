/*
 * Checks the change password screen: how it takes the reset code from a deep link, the order of
 * its input checks, and the result it returns once the server accepts the new password. The first
 * test gets a real code by asking ApiClient for a reset. It then verifies that the link resolves
 * to this activity and expects the server to drop the code once it has been used.
 */
package com.valnorix.com.login.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import app.api.ApiCallback;
import app.api.ApiClient;
import com.droids.whatsactivity.R;
import com.valnorix.com.login.AccountScreens;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePasswordTest extends AccountScreens {

    private ChangePasswordActivity open(String link) {
        Intent intent = new Intent(app(), ChangePasswordActivity.class);
        // Without a link, the intent carries no action or data, so the code field starts empty.
        if (link != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        }
        return Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    private static void setPassword(ChangePasswordActivity activity, String password, String again) {
        type(activity.passwordEditTextView, password);
        type(activity.rePasswordEditTextView, again);
        click(activity.findViewById(R.id.set_new_pass_id));
    }

    @Test
    public void deepLinkCodeChangesThePasswordAndReturnsOk() {
        server.addAccount("lost@example.com", "old");
        boolean[] sent = new boolean[1];
        // Asking for a reset makes the server issue a code for this account, and the callback's
        // flag lets waitFor see the success.
        new ApiClient().resetPassword("lost@example.com", new ApiCallback<Void>() {
            public void onSuccess(Void data) { sent[0] = true; }
            public void onError(Throwable t, int code) { }
        });
        waitFor("the reset code", () -> sent[0]);
        String code = server.resetCode("lost@example.com");

        String link = "https://www.presence-service.example/password/change?hash=" + code;
        // Resolving the browsable VIEW intent shows that the manifest routes this link to
        // ChangePasswordActivity.
        ResolveInfo target = app().getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE), PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(ChangePasswordActivity.class.getName(), target.activityInfo.name);
        ChangePasswordActivity activity = open(link);
        assertEquals(code, activity.verificationCodeEditText.getText().toString());
        // The code came from the link, so focus starts in the password field.
        assertTrue(activity.passwordEditTextView.isFocused());
        setPassword(activity, "new pass", "new pass");
        waitFor("the screen to close", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(text(R.string.passwrod_changed_message), toast());
        // The server removes a code once it has been used.
        assertNull(server.resetCode("lost@example.com"));
    }

    @Test
    public void codeIsWhatFollowsTheLastHashMarkerAndAWrongCodeStays() {
        assertEquals("", open(null).verificationCodeEditText.getText().toString());
        // A link without the hash marker leaves the code empty.
        assertEquals("", open("https://app.example/change?code=1").verificationCodeEditText.getText().toString());
        // With two markers, the code is what follows the last one: "ab12", not "1?hash=ab12".
        ChangePasswordActivity activity = open("https://app.example/x?hash=1?hash=ab12");
        assertEquals("ab12", activity.verificationCodeEditText.getText().toString());
        setPassword(activity, "new pass", "new pass");
        waitFor("the failure toast", () -> text(R.string.error_set_password).equals(toast()));
        // The server knows no such code, so the screen shows the failure toast and stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void checksRunInOrderAndStopAtTheFirstFailure() {
        ChangePasswordActivity activity = open(null);
        setPassword(activity, "", "");
        // Each call fixes one more problem, so each toast shows the first failing check: empty
        // password, empty repeat, mismatch, then no network.
        assertEquals(text(R.string.password_field_empty), toast());
        setPassword(activity, "a", "");
        assertEquals(text(R.string.retype_password_fieled_empty), toast());
        setPassword(activity, "a", "b");
        assertEquals(text(R.string.password_not_match), toast());
        offline(activity);
        setPassword(activity, "a", "a");
        assertEquals(text(R.string.no_network), toast());
        // None of the failing checks reached the server.
        assertTrue(server.requests().isEmpty());
    }
}
