package droids.wmwh.com.payments;

import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.dao.TransactionDao;
import com.drasabex.database.model.RoomTransaction;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** The stored transactions of the test's app (Room answers off the main thread only). */
public final class StoredTransactions {
    private static <T> T offMain(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    private static TransactionDao dao() {
        return DatabaseIntializer.INSTANCE.getDb().transactionDao();
    }

    /**
     * Stores a transaction. PaymentsManager keeps the database of its first use for the process (the
     * app starts once a process); each test starts the app with a new one, so it gets the test's.
     */
    public static void store(String orderId, long userNumberId, String productId) throws Exception {
        Field current = PaymentsManager.class.getDeclaredField("transactionDao");
        current.setAccessible(true);
        current.set(PaymentsManager.Companion.getInstance(), dao());
        offMain(() -> {
            dao().insertAll(new RoomTransaction(userNumberId, orderId, productId, "token-" + orderId, new Date()));
            return null;
        });
    }

    public static RoomTransaction find(String orderId) {
        try {
            return offMain(() -> dao().findById(orderId));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
