/*
 * Opens the system status screen through the drawer's intent and checks its message list, its
 * error slate with retry, and its behaviour with no network. open builds the activity from
 * Drawer.tapOnMyNumbers(NavigationItem.SYSTEM_STATUS), and text reads a TextView's content. Each
 * test logs in and seeds the test server's messages or a failure before opening.
 */
package com.selrania.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.droids.whatsactivity.R;
import com.selrania.drawer.Drawer;
import com.selrania.drawer.NavigationItem;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import whatsactivity.testing.AppTest;

public class SystemStatusTest extends AppTest {

    static SystemStatusActivity open() {
        return Robolectric.buildActivity(SystemStatusActivity.class,
                Drawer.tapOnMyNumbers(NavigationItem.SYSTEM_STATUS)).setup().get();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void messagesAreListedNewestFirst() {
        logIn("status@example.com", 1);
        // The message added last is listed first, and markup is dropped from the shown text:
        // "Maintenance <b>tonight</b>" reads "Maintenance tonight".
        server.addMessage("Maintenance <b>tonight</b>");
        server.addMessage("All systems working");
        SystemStatusActivity status = open();
        RecyclerView list = status.findViewById(R.id.news_recycler_view);
        waitFor("the messages", () -> list.getChildCount() == 2);
        assertEquals("All systems working", text(list.getChildAt(0).findViewById(R.id.news_item_message)));
        assertEquals("Maintenance tonight", text(list.getChildAt(1).findViewById(R.id.news_item_message)));
        assertEquals(View.GONE, status.findViewById(R.id.news_empty_text).getVisibility());
    }

    @Test
    public void anErrorShowsTheSlateAndRetryFetchesWithoutTheProgressDialog() {
        logIn("status@example.com", 1);
        server.failNext("api/v1/messages", 500);
        SystemStatusActivity status = open();
        View slate = status.findViewById(R.id.news_error_slate);
        waitFor("the error slate", () -> slate.getVisibility() == View.VISIBLE);
        assertEquals(status.getString(R.string.news_error), text(status.findViewById(R.id.news_error_text)));
        // After the failed load the latest dialog is no longer showing. The number of dialogs
        // shown so far is kept so the retry can be checked for opening none.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        int dialogs = ShadowDialog.getShownDialogs().size();

        // The retry finds no messages, so the empty text shows, the slate hides and the dialog
        // count is unchanged.
        status.findViewById(R.id.retry_button).performClick();
        View empty = status.findViewById(R.id.news_empty_text);
        waitFor("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, slate.getVisibility());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutANetworkItsMessageShowsAndNothingIsFetched() {
        logIn("status@example.com", 1);
        android.content.Intent intent = Drawer.tapOnMyNumbers(NavigationItem.SYSTEM_STATUS);
        // The network is removed before the activity is built, so its first load already sees
        // none. The request log then holds no messages fetch.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SystemStatusActivity status = Robolectric.buildActivity(SystemStatusActivity.class, intent).setup().get();
        settle();
        assertEquals(status.getString(R.string.no_network), text(status.findViewById(R.id.news_error_text)));
        assertEquals(View.VISIBLE, status.findViewById(R.id.news_error_slate).getVisibility());
        assertFalse(server.requests().contains("GET api/v1/messages"));
    }
}
