/*
 * Checks the branches of RatingDialog with a threshold of 4. A rating below it plus Yes starts a
 * feedback mail to the given address. A rating at or above it plus Yes opens the store page, or
 * the web page when only a browser can handle links. No starts nothing, and with skipStore the bar
 * itself opens the store once the rating reaches the threshold. show lazily builds a help center
 * screen to host the dialog and returns the dialog it showed. click presses a button and idles the
 * main looper, and started pops the next started intent. Every Yes and No closes the dialog and
 * runs the callback, counted in callbacks.
 */
package com.selrania.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;
import com.droids.whatsactivity.R;
import com.selrania.helpcenter.HelpCenterActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import whatsactivity.testing.AppTest;

public class RatingDialogTest extends AppTest {
    private static final String STORE = "market://details?id=com.droids.whatsactivity";
    /**
     * Counts callback runs; JUnit makes a new instance for each test, so it starts at 0.
     */
    private int callbacks;
    private Activity activity;

    private AlertDialog show(boolean skipStore) {
        // Only the first show in a test logs in and builds the host screen; later dialogs reuse
        // it.
        if (activity == null) {
            logIn("rater@example.org", 1);
            activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
            // Clears the starts made while opening the help center, so started sees only the
            // dialog's own.
            shadowOf(app()).clearNextStartedActivities();
        }
        new RatingDialog(activity, "feedback@example.org").setTitle("Rate us").setMessage("Like it?")
                .setThreshold(4).setSkipStore(skipStore).setCallback(() -> callbacks++).show();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void rate(AlertDialog dialog, float stars) {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs work the click posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes one started intent; null means none remain.
     */
    private static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void lowRatingWithYesSendsFeedbackMailRunsCallbackAndHides() {
        AlertDialog dialog = show(false);
        assertEquals("Rate us", shadowOf(dialog).getTitle().toString());
        assertEquals("Like it?", ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
        rate(dialog, 3);
        click(dialog, AlertDialog.BUTTON_POSITIVE);

        // Three stars is below the threshold, so the started intent wraps an ACTION_SEND mail as
        // its EXTRA_INTENT, addressed only to the feedback address.
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertNull(started());
        assertEquals(1, callbacks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratingAtThresholdOpensStoreOrWebPageAndNoOnlyRunsCallback() {
        AlertDialog dialog = show(false);
        rate(dialog, 4);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // Four equals the threshold and counts as high, opening the store link.
        assertEquals(Uri.parse(STORE), started().getData());
        assertNull(started());

        // No store app: only a browser handles the link, so the web page opens.
        shadowOf(app()).checkActivities(true);
        // With activity checks on, a start fails unless some activity resolves it. The browser
        // registered below handles only https VIEW links, so the store link cannot start and the
        // dialog opens the web page instead.
        ComponentName browser = new ComponentName(app(), "test.Browser");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);
        dialog = show(false);
        rate(dialog, 5);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("https", started().getData().getScheme());
        assertNull(started());

        dialog = show(false);
        rate(dialog, 5);
        // No starts nothing even at five stars. Callbacks reach 3 across the three dialogs of this
        // test.
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertNull(started());
        assertEquals(3, callbacks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void skipStoreOpensStoreFromTheBarAndYesNotAgain() {
        AlertDialog dialog = show(true);
        // Three stars on the bar starts nothing.
        rate(dialog, 3);
        assertNull(started());
        // Moving the bar to 4 opens the store at once. The later Yes starts nothing more and only
        // runs the callback.
        rate(dialog, 4);
        assertEquals(Uri.parse(STORE), started().getData());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertNull(started());
        assertEquals(1, callbacks);
        assertFalse(dialog.isShowing());
    }
}
