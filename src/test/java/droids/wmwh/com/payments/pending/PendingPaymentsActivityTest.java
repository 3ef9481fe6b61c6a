/*
 * Opens the pending-payments screen over two transactions stored in the app's database. It then
 * works through one row's popup menu: mailing support, retrying the upload, and deleting the
 * transaction after confirmation.
 */
package droids.wmwh.com.payments.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;
import app.payments.res.R;
import droids.wmwh.com.payments.StoredTransactions;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import whatsactivity.testing.AppTest;

public class PendingPaymentsActivityTest extends AppTest {

    /**
     * Opens the row's menu, then clicks the first popup entry whose text equals the given string.
     * The loop has no bound, so the entry must be present.
     */
    private static void pick(View row, int title) {
        row.findViewById(R.id.menu_item).performClick();
        ListView items = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        for (int i = 0; ; i++) {
            if (row.getContext().getString(title).equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
                return;
            }
        }
    }

    @Test
    public void listsStoredTransactionsAndTheirMenuDeletesMailsSupportAndRetries() throws Exception {
        StoredTransactions.store("GPA.1", 41, "monthly");
        StoredTransactions.store("GPA.2", 42, "yearly");
        PendingPaymentsActivity activity = Robolectric.buildActivity(PendingPaymentsActivity.class,
                new Intent(app(), PendingPaymentsActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.payments_list);
        // The list fills asynchronously, so the test waits for both rows.
        waitFor("the pending payments", () -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        String orderId = ((TextView) row.findViewById(R.id.label)).getText().toString();
        // Row order is not assumed: the number id is taken from whichever order id the first row
        // shows, so GPA.2 gives 42.
        long numberId = orderId.equals("GPA.1") ? 41 : 42;

        pick(row, R.string.send_to_support);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started activity is a chooser, and the email intent it wraps is read from its
        // EXTRA_INTENT extra.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", email.getDataString());
        assertEquals(activity.getString(R.string.support_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Order id: " + orderId + "\nNumber id: " + numberId));

        pick(row, R.string.retry_sync);
        assertEquals(activity.getString(R.string.resending_payment_to_server), ShadowToast.getTextOfLatestToast());
        // Retrying enqueues exactly one work tagged with the row's order id.
        assertEquals(1, WorkManager.getInstance().getWorkInfosByTag(orderId).get().size());

        pick(row, R.string.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the transaction to go", () -> StoredTransactions.find(orderId) == null);
        // Deleting removes only the chosen row's transaction; the other one is still stored.
        assertNotNull(StoredTransactions.find(orderId.equals("GPA.1") ? "GPA.2" : "GPA.1"));
    }
}
