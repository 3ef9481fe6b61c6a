/*
 * Drives the numbers screen under Robolectric against the test server from AppTest, checking list
 * loading and reloads, error and retry states, row menu actions, status labels and reallocation
 * toasts. The helpers build the activity and wait for a row count, read a text view inside a row,
 * count recorded server requests, open a row's overflow popup and fire one of its items, and
 * capture the toast that one action produces. Each test logs in, seeds numbers or failures on the
 * server, opens the screen, then acts through views, broadcasts or a replaced server service. It
 * then asserts on views, dialogs, toasts or server state.
 */
package com.selrania.mynumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import app.model.User;
import com.drasabex.network.data.ReallocationResponse;
import com.drasabex.network.rxcalls.RxServerService;
import com.droids.whatsactivity.R;
import com.selrania.splash.SplashActivity;
import io.realm.Realm;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import rx.Observable;
import whatsactivity.testing.AppTest;

/**
 * The tall screen qualifier lets the RecyclerView lay out every seeded row at once. getChildCount
 * only counts children that are laid out, and the tests address rows by child position.
 */
@Config(qualifiers = "h1600dp")
public class MyNumbersTest extends AppTest {

    /**
     * Builds and sets up the activity, then hands waitFor the check that the list holds exactly
     * rows children. With 2, it returns once both seeded numbers are bound.
     */
    private static MyNumbersActivity myNumbers(int rows) {
        MyNumbersActivity activity = Robolectric.buildActivity(MyNumbersActivity.class).setup().get();
        waitFor(rows + " rows", () -> rows(activity).getChildCount() == rows);
        return activity;
    }

    private static RecyclerView rows(MyNumbersActivity activity) {
        return activity.findViewById(R.id.recycle_view);
    }

    /**
     * Finds the view by id inside the row-th child and casts it to TextView. A missing row or id
     * fails with an exception instead of yielding null.
     */
    private static String text(MyNumbersActivity activity, int row, int view) {
        return ((TextView) rows(activity).getChildAt(row).findViewById(view)).getText().toString();
    }

    /**
     * Counts exact matches among the requests the server recorded, so "GET api/v1/user_numbers"
     * counts list fetches and no other path.
     */
    private static long requests(String request) {
        return server.requests().stream().filter(request::equals).count();
    }

    /**
     * Clicks the row's more button and returns the latest popup Robolectric recorded, which is the
     * one that click opened.
     */
    private static PopupMenu menu(MyNumbersActivity activity, int row) {
        rows(activity).getChildAt(row).findViewById(R.id.more_button).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /**
     * Calls the popup's item listener directly with the item found by id. This skips showing and
     * tapping the popup, so hidden items can still be fired.
     */
    private static void choose(MyNumbersActivity activity, int row, int item) {
        PopupMenu popup = menu(activity, row);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Resets the toast record first so that a toast from an earlier step cannot satisfy the wait.
     * The text returned is the latest toast once one appears.
     */
    private static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listLoadsShowsStatusAndReloadsOnBroadcasts() {
        logIn("owner@example.com", 1);
        int first = server.addNumber("owner@example.com", "34600111222");
        server.addNumber("owner@example.com", "491511234567");
        // The state (false, a day ahead, true) matches the third row of
        // statusLabelAndDeleteFollowTheNumbersState, which shows "Paid until" and the validating
        // line.
        server.setNumberState(first, false, new Date(System.currentTimeMillis() + 86_400_000L), true);
        MyNumbersActivity activity = myNumbers(2);
        // The number line shows the national part grouped, then the full number with a plus:
        // 34600111222 gives "600 11 12 22 +34600111222".
        assertEquals("600 11 12 22 +34600111222", text(activity, 0, R.id.phone_nr_textview));
        assertTrue(text(activity, 0, R.id.status_textview).startsWith("Paid until"));
        assertEquals(activity.getString(R.string.validating), text(activity, 0, R.id.validating_textview));

        server.addNumber("owner@example.com", "33612345678");
        // A broadcast with this action makes the screen fetch the list again, so the third number
        // added on the server appears as a third row.
        activity.sendBroadcast(new Intent("com.mycompany.myapp.SOME_MESSAGE"));
        waitFor("the refresh", () -> rows(activity).getChildCount() == 3);

        LocalBroadcastManager results = LocalBroadcastManager.getInstance(activity);
        // The second number carries no validating state, and a result for it triggers no fetch.
        // The count stays at two: the first load plus the broadcast refresh.
        results.sendBroadcast(new Intent("result_from_server").putExtra("ResultPhoneNumber", "491511234567"));
        settle();
        assertEquals(2, requests("GET api/v1/user_numbers"));
        // Clearing the first number's state before its result arrives makes the reloaded row 0
        // show the never-monitored label. That label is the sign that rows were rebound with fresh
        // data.
        server.setNumberState(first, null, null, null);
        results.sendBroadcast(new Intent("result_from_server").putExtra("ResultPhoneNumber", "34600111222"));
        waitFor("the reload", () -> requests("GET api/v1/user_numbers") == 3);
        waitFor("the rebound rows", () -> text(activity, 0, R.id.status_textview).equals(activity.getString(R.string.tracking_status_never_monitored)));
        for (int row = 0; row < 3; row++) { // no row keeps the validating line of the number bound there before
            assertEquals(View.GONE, rows(activity).getChildAt(row).findViewById(R.id.validating_textview).getVisibility());
        }
    }

    @Test
    public void noNumbersErrorsRetryAndUnauthorized() {
        logIn("owner@example.com", 1);
        // One 500 on the list endpoint makes the first load show the error view with the numbers
        // error text.
        server.failNext("api/v1/user_numbers", 500);
        MyNumbersActivity activity = Robolectric.buildActivity(MyNumbersActivity.class).setup().get();
        View error = activity.findViewById(R.id.error);
        waitFor("the error view", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.numbers_error), ((TextView) activity.findViewById(R.id.error_message)).getText().toString());

        // The retry succeeds with no numbers on the server, so the empty container shows and the
        // error view hides.
        activity.findViewById(R.id.retry_button).performClick();
        View empty = activity.findViewById(R.id.container);
        waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE && error.getVisibility() == View.GONE);

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, onRetryButtonClicked shows the no-network message at once. The
        // check runs right after the call with no wait, so no request is involved.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.onRetryButtonClicked();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.no_network), ((TextView) activity.findViewById(R.id.error_message)).getText().toString());
        // The saved network info is restored so the next retry reaches the server again.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // A 401 on the list ends the session: SplashActivity is started and no User is left in
        // Realm.
        server.failNext("api/v1/user_numbers", 401);
        activity.findViewById(R.id.retry_button).performClick();
        waitFor("the logout", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(SplashActivity.class.getName());
        });
        assertNull(Realm.getDefaultInstance().where(User.class).findFirst());
    }

    @Test
    public void rowActions() {
        logIn("owner@example.com", 1);
        int first = server.addNumber("owner@example.com", "34600111222");
        server.addNumber("owner@example.com", "491511234567");
        // The cooldown of 30 set here is the value the report-a-problem success toast is expected
        // to carry further down.
        server.setReallocationCooldown(30);
        MyNumbersActivity activity = myNumbers(2);
        // Row 0 is already at the top, so its menu hides the move-up item.
        assertFalse(menu(activity, 0).getMenu().findItem(R.id.move_up_number).isVisible());

        // Moving row 1 up swaps the rows: 491511234567 becomes row 0 and 34600111222 drops to row
        // 1.
        choose(activity, 1, R.id.move_up_number);
        waitFor("the move", () -> text(activity, 0, R.id.phone_nr_textview).endsWith("+491511234567"));
        assertEquals("600 11 12 22 +34600111222", text(activity, 1, R.id.phone_nr_textview));

        // A nickname takes the main line and moves the formatted number to the subtitle. The
        // neutral button clears it, so the main line again starts with "600 ".
        choose(activity, 1, R.id.rename_number);
        AlertDialog rename = dialog();
        editText(rename.getWindow().getDecorView()).setText("Office");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the nickname", () -> text(activity, 1, R.id.phone_nr_textview).equals("Office"));
        assertEquals("600 11 12 22 +34600111222", text(activity, 1, R.id.phone_subtitle));
        choose(activity, 1, R.id.rename_number);
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor("no nickname", () -> text(activity, 1, R.id.phone_nr_textview).startsWith("600 "));

        assertEquals(activity.getString(R.string.reallocation_generic_success_with_cooldown, 30),
                toastAfter(() -> choose(activity, 1, R.id.report_a_problem)));

        // One tap turns notifications on, and two taps return offline notifications to disabled.
        // Both buttons therefore start out disabled for this number.
        rows(activity).getChildAt(1).findViewById(R.id.notifications_button).performClick();
        rows(activity).getChildAt(1).findViewById(R.id.offline_notifications_button).performClick();
        rows(activity).getChildAt(1).findViewById(R.id.offline_notifications_button).performClick();
        settle();
        assertEquals(activity.getString(R.string.notifications_enabled), text(activity, 1, R.id.notifications_button));
        assertEquals(activity.getString(R.string.offline_notifications_disabled), text(activity, 1, R.id.offline_notifications_button));

        // With one 500 on delete, confirming shows the delete error toast and both rows stay. The
        // second confirm succeeds, leaving one row and one number on the server.
        server.failNext("api/v1/user_numbers/delete", 500);
        choose(activity, 0, R.id.delete_number);
        assertEquals(activity.getString(R.string.server_error_at_deleteNumber),
                toastAfter(() -> dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()));
        assertEquals(2, rows(activity).getChildCount());
        choose(activity, 0, R.id.delete_number);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the delete", () -> rows(activity).getChildCount() == 1);
        assertEquals(1, server.numbers("owner@example.com").size());

        // Row 0 held 491511234567 after the move, so the number left is 34600111222, whose
        // notifications were turned on above. A new screen still shows them enabled.
        MyNumbersActivity again = myNumbers(1);
        assertEquals(activity.getString(R.string.notifications_enabled), text(again, 0, R.id.notifications_button));
    }

    @Test
    public void statusLabelAndDeleteFollowTheNumbersState() {
        logIn("owner@example.com", 1);
        Date future = new Date(System.currentTimeMillis() + 86_400_000L);
        Date past = new Date(System.currentTimeMillis() - 86_400_000L);
        server.setNumberState(server.addNumber("owner@example.com", "34600000001"), null, null, null);
        server.setNumberState(server.addNumber("owner@example.com", "34600000002"), true, future, false);
        server.setNumberState(server.addNumber("owner@example.com", "34600000003"), false, future, true);
        server.setNumberState(server.addNumber("owner@example.com", "34600000004"), false, past, true);
        MyNumbersActivity activity = myNumbers(4);
        // Expected dates use the same "dd MMMM yyyy HH:mm" US pattern the labels are compared
        // against, built from the same future instant.
        String until = new SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.US).format(future);
        // Each row lists status label, tracking button text, validating text (null when hidden)
        // and whether delete is offered. The row (false, past, true) shows "not active" and
        // "Monitor", with no validating line even though that flag is set.
        String[][] expected = {
                {activity.getString(R.string.tracking_status_never_monitored), "Pay now", null, "true"},
                {"Trial until " + until, "Extend", "Number validated", "true"},
                {"Paid until " + until, "Extend", "Validating the number…", "false"},
                {activity.getString(R.string.tracking_status_not_active), "Monitor", null, "true"}};
        for (int row = 0; row < 4; row++) {
            assertEquals(expected[row][0], text(activity, row, R.id.status_textview));
            assertEquals(expected[row][1], text(activity, row, R.id.tracking_button_id));
            View validating = rows(activity).getChildAt(row).findViewById(R.id.validating_textview);
            assertEquals(expected[row][2], validating.getVisibility() == View.VISIBLE ? text(activity, row, R.id.validating_textview) : null);
            // Delete is hidden only for the paid, still-valid, validating number in row 2.
            assertEquals(expected[row][3], String.valueOf(menu(activity, row).getMenu().findItem(R.id.delete_number).isVisible()));
        }
    }

    /**
     * Builds a reallocation response with any of its three fields left null, for pairing with the
     * toast it should cause.
     */
    private static ReallocationResponse answer(Integer error, Integer success, Integer cooldown) {
        ReallocationResponse response = new ReallocationResponse();
        response.setError(error);
        response.setSuccess(success);
        response.setCooldown(cooldown);
        return response;
    }

    @Test
    public void eachReallocationAnswerShowsItsToast() {
        logIn("owner@example.com", 1);
        server.addNumber("owner@example.com", "34600111222");
        MyNumbersActivity activity = myNumbers(1);
        // Error 1 and 2 have their own messages. Error 3 uses the cooldown text, with 5 filled in
        // when a cooldown is given. Success 1 gives the success text. A response with no error or
        // success, even with a cooldown, gives the generic error, as does a failed observable.
        Object[][] answers = {
                {Observable.just(answer(1, null, null)), activity.getString(R.string.reallocation_error_user_not_found)},
                {Observable.just(answer(2, null, null)), activity.getString(R.string.reallocation_error_number_not_found)},
                {Observable.just(answer(3, null, null)), activity.getString(R.string.reallocation_error_cooldown_generic)},
                {Observable.just(answer(3, null, 5)), activity.getString(R.string.reallocation_error_cooldown, 5)},
                {Observable.just(answer(null, 1, null)), activity.getString(R.string.reallocation_generic_success)},
                {Observable.just(answer(null, null, 5)), activity.getString(R.string.reallocation_generic_error)},
                {Observable.error(new java.io.IOException("down")), activity.getString(R.string.reallocation_generic_error)}};
        for (Object[] answer : answers) {
            // Replaces the adapter's server service before each tap, so the next report gets this
            // table entry's answer.
            activity.adapter.serverService = answering((Observable<?>) answer[0]);
            assertEquals(answer[1], toastAfter(() -> choose(activity, 0, R.id.report_a_problem)));
        }
        // Error code 9 is outside the handled codes and shows no toast. Settling first lets the
        // call finish before the null check.
        activity.adapter.serverService = answering(Observable.just(answer(9, null, null)));
        ShadowToast.reset();
        choose(activity, 0, R.id.report_a_problem);
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The proxy answers every method with the same observable whatever the arguments, so any call
     * the report makes receives it.
     */
    private static RxServerService answering(Observable<?> answer) {
        return (RxServerService) Proxy.newProxyInstance(RxServerService.class.getClassLoader(),
                new Class<?>[]{RxServerService.class}, (proxy, method, args) -> answer);
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
