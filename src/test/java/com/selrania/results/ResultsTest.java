/*
 * Drives the results screen under Robolectric against the AppTest server, with the logged-in
 * user's stored time zone set to Pacific/Kiritimati. Expected clock times and days are formatted
 * in that zone by inZone, so the checks catch a screen that uses the machine's zone instead. The
 * tests reach the screen in three ways: by tapping a card on the numbers list, through the drawer
 * after a failed request, and directly by intent. They then check the rows, the header, the error
 * view with its retry, and reloads on the result_from_server local broadcast.
 */
package com.selrania.results;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.droids.whatsactivity.R;
import com.selrania.drawer.Drawer;
import com.selrania.drawer.NavigationItem;
import com.selrania.mynumbers.MyNumbersActivity;
import io.realm.Realm;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import whatsactivity.testing.AppTest;

public class ResultsTest extends AppTest {
    /** Far from UTC, so its day and clock differ from the machine's most of the time. */
    static final TimeZone ZONE = TimeZone.getTimeZone("Pacific/Kiritimati");
    static final String EMAIL = "results@example.com";

    static String inZone(String pattern, Date date) {
        // A US locale keeps the digits and pattern letters the same on every machine; for example,
        // "HH:mm:ss" gives the clock time in ZONE.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(ZONE);
        return format.format(date);
    }

    static String today() {
        // Gives the current day as yyyy-MM-dd in ZONE, which can differ from the machine's local
        // day.
        return inZone("yyyy-MM-dd", new Date());
    }

    static void logInInZone() {
        logIn(EMAIL, 1);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Sets the zone on the first stored User. Realm allows changes to managed objects only
        // inside a write transaction.
        realm.where(app.model.User.class).findFirst().updateTimezone(ZONE.getID());
        realm.commitTransaction();
    }

    static ListView rows(ResultActivity activity, int count) {
        ListView list = activity.findViewById(R.id.results_list);
        // Polls through waitFor until the adapter exists and holds exactly count rows, because the
        // rows arrive after the server answers.
        waitFor(count + " results", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    static String title(ResultActivity activity) {
        return ((TextView) activity.findViewById(R.id.results_title)).getText().toString();
    }

    @Test
    public void tappingARowListsThatNumbersPresencesOfTodayInTheUsersZone() {
        logInInZone();
        server.addNumber(EMAIL, "34600111222");
        int second = server.addNumber(EMAIL, "34600333444");
        // Cuts the current time to whole seconds, to match the HH:mm:ss the row shows, then goes
        // back an hour. For example, 12:34:56.789 becomes start 11:34:56 and end 11:44:56.
        Date start = new Date(System.currentTimeMillis() / 1000 * 1000 - 3_600_000), end = new Date(start.getTime() + 600_000);
        // Only the second number gets a presence today, so the single row checked later must come
        // from the tapped card.
        server.addPresence(second, today(), start, end);

        MyNumbersActivity numbers = Robolectric.buildActivity(MyNumbersActivity.class).setup().get();
        RecyclerView list = numbers.findViewById(R.id.recycle_view);
        waitFor("the numbers", () -> list.getChildCount() == 2);
        // Drains the starts made before the tap, so the next intent read after the click is the
        // one the card starts.
        while (shadowOf(numbers).getNextStartedActivity() != null) {
            // the app start's own screens
        }
        // Taps the second card, the number that has the presence.
        list.getChildAt(1).findViewById(R.id.number_card).performClick();
        Intent tapped = shadowOf(numbers).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), tapped.getComponent().getClassName());

        ResultActivity results = Robolectric.buildActivity(ResultActivity.class, tapped).setup().get();
        ListView shown = rows(results, 1);
        assertEquals(results.getString(R.string.results_row, inZone("HH:mm:ss", start), inZone("HH:mm:ss", end)),
                shown.getAdapter().getItem(0));
        // The header pairs the tapped number with today's date in the user's zone.
        assertEquals(results.getString(R.string.results_header, "34600333444", today()), title(results));
    }

    @Test
    public void fromTheDrawerAnErrorShowsTheErrorViewAndRetryLoadsTheFirstNumber() {
        logInInZone();
        server.addNumber(EMAIL, "34600111222");
        server.addNumber(EMAIL, "34600333444");
        // The first request to this endpoint answers 500, so the drawer-opened screen lands on its
        // error view.
        server.failNext("api/v2/user_numbers_for_results", 500);

        ResultActivity results = Robolectric.buildActivity(ResultActivity.class,
                Drawer.tapOnMyNumbers(NavigationItem.RESULTS)).setup().get();
        View errorSlate = results.findViewById(R.id.error_slate);
        waitFor("the error view", () -> errorSlate.getVisibility() == View.VISIBLE);
        assertEquals(results.getString(R.string.results_error),
                ((TextView) results.findViewById(R.id.error_message)).getText().toString());

        results.findViewById(R.id.retry_button).performClick();
        // Retry hides the error view at once, before the new load has finished.
        assertEquals(View.GONE, errorSlate.getVisibility());
        // Once the second request succeeds, the screen shows the first of the user's numbers.
        waitFor("the first number's day", () -> title(results).equals(
                results.getString(R.string.results_header, "34600111222", today())));
    }

    @Test
    public void theResultsBroadcastReloadsOnlyForTheShownNumber() {
        logInInZone();
        int number = server.addNumber(EMAIL, "34600111222");
        server.addPresence(number, today(), new Date(), new Date());
        // Opens the screen directly with the number and list position extras, instead of going
        // through the list.
        Intent intent = new Intent(app(), ResultActivity.class).putExtra("intent_number", "4600111222").putExtra("position", 0);
        ResultActivity results = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        ListView list = rows(results, 1);
        // A second presence is added after the first load, so only a reload can show two rows.
        server.addPresence(number, today(), new Date(), new Date());

        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(results);
        // A broadcast for another number must not reload, so after settle() the list still shows
        // one row.
        broadcasts.sendBroadcast(new Intent("result_from_server")
                .putExtra("ResultDate", today()).putExtra("ResultPhoneNumber", "34600999999"));
        settle();
        assertEquals(1, list.getAdapter().getCount());

        // A broadcast naming the shown number and today makes the screen reload and pick up the
        // second presence.
        broadcasts.sendBroadcast(new Intent("result_from_server")
                .putExtra("ResultDate", today()).putExtra("ResultPhoneNumber", "34600111222"));
        rows(results, 2);
    }
}
