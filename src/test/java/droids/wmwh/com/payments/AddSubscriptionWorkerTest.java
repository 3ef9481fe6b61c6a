/*
 * Runs the subscription upload through WorkManager against the local server. A test stores a
 * transaction locally, schedules the work through PaymentsManager with the order id, and polls the
 * work tagged with that id until it finishes or is queued again after a run. It then checks what
 * the server received, whether the stored transaction was deleted, and whether My numbers was
 * reloaded.
 */
package droids.wmwh.com.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.gson.JsonObject;
import com.selrania.payment.PayForNumberTest;
import java.util.List;
import org.junit.Test;
import whatsactivity.testing.AppTest;

public class AddSubscriptionWorkerTest extends AppTest {

    /**
     * Returns the first work found under the tag, or null before anything is enqueued. Any failure
     * to read the list fails the test.
     */
    private static WorkInfo work(String tag) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance().getWorkInfosByTag(tag).get();
            return infos.isEmpty() ? null : infos.get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static WorkInfo waitForOutcome(String tag) {
        // A run that ended in a retry shows as ENQUEUED with at least one attempt, so that state
        // counts as an outcome alongside the finished states.
        waitFor("the work tagged " + tag, () -> work(tag) != null && (work(tag).getState().isFinished()
                || work(tag).getState() == WorkInfo.State.ENQUEUED && work(tag).getRunAttemptCount() > 0));
        return work(tag);
    }

    private static long numbersLoads() {
        return server.requests().stream().filter("GET api/v1/user_numbers"::equals).count();
    }

    @Test
    public void aStoredTransactionIsSentThenDeletedAndMyNumbersReloads() throws Exception {
        logIn("buyer@example.com", 0);
        int numberId = server.addNumber("buyer@example.com", "34600111222");
        PayForNumberTest.myNumbers(1);
        // The load count is taken before scheduling, so the later check only passes on a reload
        // that came after this point.
        long loads = numbersLoads();
        StoredTransactions.store("GPA.1001", numberId, "monthly");

        PaymentsManager.Companion.getInstance().scheduleAddSubscription("GPA.1001", "monthly");

        assertEquals(WorkInfo.State.SUCCEEDED, waitForOutcome("GPA.1001").getState());
        JsonObject sent = server.transactions().get(0);
        assertEquals("GPA.1001", sent.get("orderId").getAsString());
        // The token is the one StoredTransactions.store derived from the order id.
        assertEquals("token-GPA.1001", sent.get("transactionToken").getAsString());
        assertEquals(numberId, sent.get("userNumberId").getAsInt());
        waitFor("the stored transaction to go", () -> StoredTransactions.find("GPA.1001") == null);
        waitFor("My numbers to reload", () -> numbersLoads() > loads);
    }

    @Test
    public void missingInputOrNoStoredTransactionFailsAndAServerErrorRetriesKeepingIt() throws Exception {
        logIn("retry@example.com", 0);
        int numberId = server.addNumber("retry@example.com", "34600111222");
        StoredTransactions.store("GPA.2002", numberId, "monthly");

        // A null product id fails the work, and so does an order id with no stored transaction.
        PaymentsManager.Companion.getInstance().scheduleAddSubscription("GPA.2002", null);
        assertEquals(WorkInfo.State.FAILED, waitForOutcome("GPA.2002").getState());
        PaymentsManager.Companion.getInstance().scheduleAddSubscription("GPA.unknown", "monthly");
        assertEquals(WorkInfo.State.FAILED, waitForOutcome("GPA.unknown").getState());

        StoredTransactions.store("GPA.3003", numberId, "monthly");
        server.failNext("api/v1/transactions", 500);
        PaymentsManager.Companion.getInstance().scheduleAddSubscription("GPA.3003", "monthly");
        WorkInfo retried = waitForOutcome("GPA.3003");
        // A 500 answer makes the work retry: it is queued again after one attempt, the stored
        // transaction stays, and the server records no transaction.
        assertEquals(WorkInfo.State.ENQUEUED, retried.getState());
        assertEquals(1, retried.getRunAttemptCount());
        assertNotNull(StoredTransactions.find("GPA.3003"));
        assertTrue(server.transactions().isEmpty());
    }
}
