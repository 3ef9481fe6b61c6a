// Stand-in for the in-app billing processor, under the name the app calls it (c.b.a.a.a.d_2,
// with its handler d_2.b_2): a plain stand-in, not the real library. There is no store to pay
// at here, so it reports nothing by itself and answers unpaid. Only a test's own call to
// setPurchasedForTest marks a product purchased.
package c.b.a.a.a;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class d_2 {

    /** What the processor reports to the app. */
    public interface b_2 {
        /** The purchase history has been restored. */
        void b();

        /** Billing is ready to use. */
        void a();

        /** Billing failed with an error code and, when there is one, the cause. */
        void a(int errorCode, Throwable error);
    }

    private static final Set<String> PURCHASED = new HashSet<>();

    /** publicKey would check the store's signatures; no store answers here, so nothing uses it. */
    public d_2(Context context, String publicKey, b_2 handler) {
    }

    /** Whether the product has been purchased. */
    public boolean a(String productId) {
        synchronized (PURCHASED) {
            return PURCHASED.contains(productId);
        }
    }

    /** Marks a product purchased (tests only; nothing in the app calls this). */
    public static void setPurchasedForTest(String productId) {
        synchronized (PURCHASED) {
            PURCHASED.add(productId);
        }
    }

    /** Forgets every purchase made with setPurchasedForTest. */
    public static void clearPurchasesForTest() {
        synchronized (PURCHASED) {
            PURCHASED.clear();
        }
    }
}
