/*
 * Follows paying for a number from the numbers screen. The tracking button opens the payment
 * explanation page, and advancing with "never again" checked returns a result. That result makes
 * the screen open the stored payment link with the user's token and number id, and saves the
 * choice. Opened offline, the explanation shows the no-network toast and loads nothing.
 * storeConfiguration and myNumbers are also used by PaymentPresenterTest.
 */
package com.selrania.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import app.model.User;
import com.droids.whatsactivity.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.model.RoomConfiguration;
import com.selrania.PaymentExplanationActivity;
import com.selrania.mynumbers.MyNumbersActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import whatsactivity.testing.AppTest;

public class PayForNumberTest extends AppTest {

    /** Replaces the stored configuration (off the main thread, as Room wants). */
    static void storeConfiguration(String paymentLink, String appModulePackage) throws InterruptedException {
        // Only the payment link and app module package are set on the new configuration.
        RoomConfiguration configuration = new RoomConfiguration();
        configuration.setPaymentLink(paymentLink);
        configuration.setAppModulePackage(appModulePackage);
        // Deleting before inserting replaces whatever configuration an earlier step stored.
        Thread writer = new Thread(() -> {
            DatabaseIntializer.INSTANCE.getDb().configurationDao().delete();
            DatabaseIntializer.INSTANCE.getDb().configurationDao().insert(configuration);
        });
        writer.start();
        // join holds the caller until both writes are done, so screens read the new configuration
        // afterwards.
        writer.join();
    }

    /** My numbers, up with its rows. */
    public static MyNumbersActivity myNumbers(int rows) {
        // Builds the screen and waits for the given row count before returning; 0 is allowed for a
        // user with no numbers.
        MyNumbersActivity activity = Robolectric.buildActivity(MyNumbersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        waitFor("the numbers", () -> list.getChildCount() == rows);
        shadowOf(activity).clearNextStartedActivities(); // the lockdown the unlicensed start opened
        return activity;
    }

    @Test
    public void payingExplainsFirstThenOpensTheWebPaymentLink() throws Exception {
        User user = logIn("payer@example.com", 0);
        int numberId = server.addNumber("payer@example.com", "34600111222");
        storeConfiguration("https://pay.example/checkout", null);
        MyNumbersActivity activity = myNumbers(1);
        // Waits until the stored configuration reaches the screen, seen as the payment module row
        // no longer shown when no module package is set.
        waitFor("the configuration", () -> !activity.findViewById(R.id.paymentModule).isShown());

        RecyclerView list = activity.findViewById(R.id.recycle_view);
        list.getChildAt(0).findViewById(R.id.tracking_button_id).performClick();
        // The tracking button starts the explanation activity, not the payment link, while the
        // explanation is still wanted.
        Intent explain = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentExplanationActivity.class.getName(), explain.getComponent().getClassName());

        PaymentExplanationActivity explanation = Robolectric.buildActivity(PaymentExplanationActivity.class, explain).setup().get();
        // The explanation page is loaded from the test server's base URL plus
        // "api/v1/payment_explanation?lang=".
        String page = shadowOf((WebView) explanation.findViewById(R.id.web_explanation)).getLastLoadedUrl();
        assertTrue(page.startsWith(server.url() + "api/v1/payment_explanation?lang="));
        ((CheckBox) explanation.findViewById(R.id.never_again)).setChecked(true);
        explanation.findViewById(R.id.advance_to_payment).performClick();
        // The explanation's result is handed back to the numbers screen, which then opens the link
        // as "<link>?auth_token=<token>&user_number_id=<id>".
        shadowOf(activity).receiveResult(explain, shadowOf(explanation).getResultCode(), shadowOf(explanation).getResultIntent());
        assertEquals("https://pay.example/checkout?auth_token=" + user.getAuthToken() + "&user_number_id=" + numberId,
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Checking "never again" stores SHOULD_SHOW_EXPLANATION as false in the app's
        // default-named preferences.
        assertFalse(app().getSharedPreferences(app().getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("SHOULD_SHOW_EXPLANATION", true));

        // With no network, the explanation opened again shows the no-network toast and leaves the
        // web view without a loaded URL.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        PaymentExplanationActivity offline = Robolectric.buildActivity(PaymentExplanationActivity.class, explain).setup().get();
        assertEquals(app().getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) offline.findViewById(R.id.web_explanation)).getLastLoadedUrl());
    }
}
