/*
 * Checks the help center reached from the drawer. The FAQ tab is shown first and the two tabs
 * switch between web pages loaded from the server for the device language. Contact support builds
 * an email through a chooser. The email goes to the stored support address, or to the built-in one
 * when none is stored. Its body lists account details, notification preferences and each stored
 * session's number with its two flags. The static helpers store the configuration and sessions the
 * email reads, open the screen and follow the email.
 */
package com.selrania.helpcenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.model.Session;
import app.model.User;
import com.droids.whatsactivity.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.model.RoomConfiguration;
import com.selrania.FaqFragment;
import com.selrania.drawer.Drawer;
import com.selrania.drawer.NavigationItem;
import com.valnorix.com.login.terms.TermsAndConditionsFragment;
import io.realm.Realm;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import whatsactivity.testing.AppTest;

public class HelpCenterTest extends AppTest {

    /**
     * Building the activity from the intent the drawer tap started means the screen gets exactly
     * the extras the app sends.
     */
    static HelpCenterActivity open() {
        return Robolectric.buildActivity(HelpCenterActivity.class, Drawer.tapOnMyNumbers(NavigationItem.HELP_CENTER))
                .setup().get();
    }

    /** The configuration as the initial-configuration work stores it, replacing the last one. */
    static void storeConfiguration(String supportEmail) throws InterruptedException {
        RoomConfiguration configuration = new RoomConfiguration();
        configuration.setSupportEmail(supportEmail);
        // Room is used off the main thread. Deleting before inserting leaves the new configuration
        // as the only row, as the initial-configuration work does, and joining makes it visible
        // before the screen opens.
        Thread writer = new Thread(() -> {
            DatabaseIntializer.INSTANCE.getDb().configurationDao().delete();
            DatabaseIntializer.INSTANCE.getDb().configurationDao().insert(configuration);
        });
        writer.start();
        writer.join();
    }

    static void storeSession(long id, String number, boolean online, boolean offline) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Realm objects with a primary key must be created with the key and inside a transaction.
        // online is written to the notified flag and offline to the confirmed flag, which the
        // email lists as ON and OFF.
        Session session = realm.createObject(Session.class, id);
        session.updatePhoneNumber(number);
        session.updateNotified(online);
        session.updateConfirmed(offline);
        realm.commitTransaction();
    }

    /** Contact support, then the dialog's contact button; returns the email the chooser offers. */
    static Intent contactSupport(HelpCenterActivity help) {
        help.findViewById(R.id.contact_support).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent[] chooser = new Intent[1];
        // The chooser is started only after the dialog's button, so the helper polls until it
        // appears.
        waitFor("the email chooser", () -> (chooser[0] = shadowOf(help).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the real email as its EXTRA_INTENT, and that inner intent must be a
        // SENDTO.
        Intent email = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        return email;
    }

    static void assertPage(HelpCenterActivity help, Class<? extends Fragment> page, int webView, String url) {
        // Tab clicks commit fragment transactions asynchronously. Executing them first makes the
        // container hold the page just chosen.
        help.getSupportFragmentManager().executePendingTransactions();
        Fragment shown = help.getSupportFragmentManager().findFragmentById(R.id.help_center_container);
        assertEquals(page, shown.getClass());
        // The two tab buttons must be selected exclusively and drawn in different text colours.
        assertEquals(page == FaqFragment.class, help.findViewById(R.id.faq_button).isSelected());
        assertEquals(page != FaqFragment.class, help.findViewById(R.id.tc_button).isSelected());
        assertNotEquals(((TextView) help.findViewById(R.id.faq_button)).getCurrentTextColor(),
                ((TextView) help.findViewById(R.id.tc_button)).getCurrentTextColor());
        // The loaded URL is the server base plus the page path plus the default locale's language
        // code, so with an English locale the FAQ page ends in "?lang=en".
        assertEquals(server.url() + url + Locale.getDefault().getLanguage(),
                shadowOf((WebView) shown.getView().findViewById(webView)).getLastLoadedUrl());
    }

    @Test
    public void theFaqTabComesFirstAndTheTabsSwitchThePage() {
        logIn("helped@example.com", 1);
        HelpCenterActivity help = open();
        // The FAQ page, not the terms page, shows first.
        assertPage(help, FaqFragment.class, R.id.faq, "api/v1/faq_mobile?lang=");

        help.findViewById(R.id.tc_button).performClick();
        assertPage(help, TermsAndConditionsFragment.class, R.id.terms_and_conditions_web_view, "api/v1/terms_mobile?lang=");

        help.findViewById(R.id.faq_button).performClick();
        assertPage(help, FaqFragment.class, R.id.faq, "api/v1/faq_mobile?lang=");
    }

    @Test
    public void theSupportEmailTellsTheAccountPreferencesAndNumbersToTheConfiguredAddress() throws Exception {
        User user = logIn("helped@example.com", 1);
        // Two sessions with opposite flags give the email two distinct lines, in the order they
        // were stored.
        storeSession(1, "34600111222", true, false);
        storeSession(2, "34600333444", false, true);
        // An empty ringtone and vibration off are stored so the email shows these values rather
        // than defaults. The offline ringtone and colour are left unset and appear as their
        // defaults.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString(app().getString(R.string.pref_notification_ringtone_key), "")
                .putBoolean(app().getString(R.string.pref_notifications_vibrate_key), false).commit();
        storeConfiguration("desk@support.example");

        HelpCenterActivity help = open();
        Intent email = contactSupport(help);
        assertArrayEquals(new String[]{"desk@support.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The body is the email_text template filled with the account address, the version 1.2.6,
        // the stored preferences and the defaults, followed by one "number: ON: notified OFF:
        // confirmed" line per session.
        assertEquals(app().getString(R.string.email_text, "helped@example.com", "1.2.6", true, "",
                app().getString(R.string.pref_extra_ringtones_offline_values_default), false,
                app().getString(R.string.pref_color_values_default))
                + "34600111222: ON: true OFF: false\n34600333444: ON: false OFF: true\n",
                email.getStringExtra(Intent.EXTRA_TEXT));
        String subject = email.getStringExtra(Intent.EXTRA_SUBJECT);
        // The subject puts the user id between two three-digit groups, as in "Support request
        // 123-<id>-456".
        assertTrue(subject, subject.matches("Support request \\d{3}-" + user.getUserId() + "-\\d{3}"));

        storeConfiguration("later@support.example"); // a later configuration opens no second email
        // Settling after the new configuration is stored lets any reaction to it run, so the null
        // check proves no second email was opened.
        settle();
        assertNull(shadowOf(help).getNextStartedActivity());
    }

    @Test
    public void withoutAConfiguredAddressTheEmailGoesToTheDefaultOne() throws Exception {
        logIn("helped@example.com", 1);
        // A null address leaves the configuration without a support email, which sends the mail to
        // the support_email string.
        storeConfiguration(null);
        Intent email = contactSupport(open());
        assertArrayEquals(new String[]{app().getString(R.string.support_email)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // No sessions are stored in this test, so no ON/OFF lines may be appended.
        assertFalse(email.getStringExtra(Intent.EXTRA_TEXT).contains(": ON: "));
    }
}
