/*
 * Checks that the billing checker reports a product as unpaid until the test marks it purchased
 * through d_2, whose purchases AppTest clears after each test.
 */
package droids.wmwh.com.payments.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import c.b.a.a.a.d_2;
import org.junit.Test;
import whatsactivity.testing.AppTest;

public class BillingProductCheckerTest extends AppTest {

    @Test
    public void theStandInAnswersUnpaidUnlessTheTestPays() {
        BillingProductChecker checker = new BillingProductChecker(app(), null);
        assertFalse(checker.isProductPurchased("monthly"));

        d_2.setPurchasedForTest("monthly");
        assertTrue(checker.isProductPurchased("monthly"));
    }
}
