/*
 * Checks how PaymentPresenter picks a payment route from the stored configuration, and how the
 * payment bottom sheet behaves on the numbers screen. With no configuration, no explanation is
 * needed, and requestPayment opens the payment app, or its store page while the app is not
 * installed. With a link and module package stored, an explanation is needed and requestPayment
 * expands the sheet labelled for the number. Further tests check that the sheet's rows pay for the
 * tapped number and that back collapses the sheet. They also check that a destroyed screen's sheet
 * ignores later configuration changes.
 */
package com.selrania.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import app.model.User;
import com.droids.whatsactivity.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selrania.mynumbers.MyNumbersActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import whatsactivity.testing.AppTest;

public class PaymentPresenterTest extends AppTest {
    /**
     * APP is the payment app's package, used both for its store page and for its launcher
     * activity.
     */
    private static final String APP = "droids.wmwl.com.wapay", PHONE = "34600111222";

    /**
     * Waits until the PayPal and payment module rows have exactly the given visibility values.
     */
    private static void waitForRows(View sheet, int paypal, int module) {
        waitFor("the configuration", () -> sheet.findViewById(R.id.paypal).getVisibility() == paypal
                && sheet.findViewById(R.id.paymentModule).getVisibility() == module);
    }

    @Test
    public void theStoredConfigurationChoosesTheRouteOfRequestPaymentAndWhetherToExplain() throws Exception {
        User user = logIn("routes@example.com", 0);
        MyNumbersActivity activity = PayForNumberTest.myNumbers(0);
        // a sheet of the test's own (the screen's presenter has its own)
        View sheet = LayoutInflater.from(activity).inflate(R.layout.activity_my_numbers, null).findViewById(R.id.payment_bottom_sheet);
        // Built on the test's own sheet, so its state cannot be confused with the screen's
        // presenter.
        PaymentPresenter presenter = new PaymentPresenter(activity, sheet);
        ShadowActivity shadow = shadowOf(activity);

        // not required (no configuration): no explanation; the payment app, or its store page while not installed
        assertFalse(presenter.isExplanationNeeded());
        // Nothing can launch APP yet, so the request falls back to its store page.
        presenter.requestPayment(7, PHONE);
        assertEquals("market://details?id=" + APP, shadow.getNextStartedActivity().getDataString());
        ComponentName main = new ComponentName(APP, APP + ".Main");
        // Registering a launcher activity for APP makes the next request start the app itself.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
        presenter.requestPayment(7, PHONE);
        Intent app = shadow.getNextStartedActivity();
        assertEquals(main, app.getComponent());
        // The app intent carries the number id, phone and auth token. The mask checks that
        // NEW_TASK and CLEAR_TASK are both set and ignores other flags.
        assertEquals(7, app.getIntExtra("user_number_id", 0));
        assertEquals(PHONE, app.getStringExtra("phone_number"));
        assertEquals(user.getAuthToken(), app.getStringExtra("auth_token"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                app.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // required with a module package: the sheet expands for the number, nothing opens
        PayForNumberTest.storeConfiguration("https://pay.example/checkout", APP);
        waitFor("the configuration", presenter::isExplanationNeeded); // required: explained first
        presenter.requestPayment(7, PHONE);
        // No activity starts; the sheet's label is filled with the number through the payment_for
        // string.
        assertNull(shadow.getNextStartedActivity());
        assertEquals(activity.getString(R.string.payment_for, PHONE),
                ((TextView) sheet.findViewById(R.id.payment_for)).getText().toString());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
    }

    @Test
    public void theSheetsButtonsPayForTheTappedNumberAndBackCollapsesTheSheet() throws Exception {
        User user = logIn("sheet@example.com", 0);
        int numberId = server.addNumber("sheet@example.com", PHONE);
        PayForNumberTest.storeConfiguration("https://pay.example/checkout", APP);
        // Turning the explanation off lets a tap go straight to the sheet.
        app().getSharedPreferences(app().getPackageName(), 0).edit().putBoolean("SHOULD_SHOW_EXPLANATION", false).commit();
        MyNumbersActivity activity = PayForNumberTest.myNumbers(1);
        View sheet = activity.findViewById(R.id.payment_bottom_sheet);
        waitForRows(sheet, View.VISIBLE, View.VISIBLE);

        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recycle_view);
        // Tapping the status text of a row opens the sheet and starts no activity.
        list.getChildAt(0).findViewById(R.id.status_textview).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitFor("the sheet to open", () -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);

        // The PayPal row opens the web link for the tapped number. The module row gets the store
        // page because APP has no launcher here.
        sheet.findViewById(R.id.paypal).performClick();
        assertEquals("https://pay.example/checkout?auth_token=" + user.getAuthToken() + "&user_number_id=" + numberId,
                shadowOf(activity).getNextStartedActivity().getDataString());
        sheet.findViewById(R.id.paymentModule).performClick();
        assertEquals("market://details?id=" + APP, shadowOf(activity).getNextStartedActivity().getDataString());

        // Back with the sheet open only collapses it; the screen does not finish.
        activity.onBackPressed();
        waitFor("the sheet to close", () -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDestroyedScreensSheetNoLongerFollowsTheConfiguration() throws Exception {
        logIn("gone@example.com", 0);
        ActivityController<MyNumbersActivity> screen = Robolectric.buildActivity(MyNumbersActivity.class).setup();
        View sheet = screen.get().findViewById(R.id.payment_bottom_sheet);
        // The sheet is taken before the screen is destroyed, then the configuration changes under
        // it.
        screen.pause().stop().destroy();
        PayForNumberTest.storeConfiguration(null, null); // would hide both rows
        settle();
        // Both rows keep their visible state, so the destroyed screen's sheet took no update.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.paypal).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.paymentModule).getVisibility());
    }
}
