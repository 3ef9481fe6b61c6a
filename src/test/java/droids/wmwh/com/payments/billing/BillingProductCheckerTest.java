package droids.wmwh.com.payments.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import c.b.a.a.a.d_2;
import droids.wmwh.com.payments.api.PaymentListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import whatsactivity.testing.AppTest;

public class BillingProductCheckerTest extends AppTest {

    @Test
    public void theStandInAnswersUnpaidUnlessTheTestPaysAndCallbacksReachOnlyAGivenListener() {
        List<String> heard = new ArrayList<>();
        BillingProductChecker checker = new BillingProductChecker(app(), new PaymentListener() {
            @Override
            public void onSuccess() {
                heard.add("ready");
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                heard.add("error " + errorCode + " " + throwable.getMessage());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("ready"), heard);
        assertFalse(checker.isProductPurchased("monthly"));

        d_2.setPurchasedForTest("monthly");
        assertTrue(checker.isProductPurchased("monthly"));
        checker.a(102, new IllegalStateException("billing unavailable"));
        assertEquals(Arrays.asList("ready", "error 102 billing unavailable"), heard);

        BillingProductChecker unheard = new BillingProductChecker(app(), null); // drops its callbacks
        shadowOf(Looper.getMainLooper()).idle();
        unheard.a(102, new IllegalStateException("billing unavailable"));
        assertEquals(2, heard.size());
    }
}
