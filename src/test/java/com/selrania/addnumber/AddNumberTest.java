/*
 * Walks the add-number flow against the test server. Adding is refused when the server says no new
 * numbers are allowed. The add screen opens when that check fails with a 500 or succeeds. Typing
 * an international number picks the country, and submitting stores the number on the server and
 * returns to My numbers. The success toast appears there once and not again after a reload. The
 * server state is switched between steps, so the order of the calls matters.
 */
package com.selrania.addnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.droids.whatsactivity.R;
import com.lamudi.phonefield.PhoneInputLayout;
import com.lamudi.phonefield.Country;
import com.selrania.mynumbers.MyNumbersActivity;
import java.util.Date;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import whatsactivity.testing.AppTest;

public class AddNumberTest extends AppTest {

    /**
     * Clicks a button and polls until the activity has started a screen, since the start follows a
     * server round trip rather than the click itself. The one-element array lets the lambda hand
     * the intent out.
     */
    private static Intent startedBy(MyNumbersActivity activity, int button) {
        activity.findViewById(button).performClick();
        Intent[] started = new Intent[1];
        waitFor("a screen", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void addingANumberAsksTheServerAndShowsTheNewTrialOnce() {
        logIn("owner@example.com", 1);
        MyNumbersActivity numbers = Robolectric.buildActivity(MyNumbersActivity.class).setup().get();
        View empty = numbers.findViewById(R.id.add_a_number_empty_view);
        waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        // Draining here means the null check after the refused click sees only what that click
        // started.
        while (shadowOf(numbers).getNextStartedActivity() != null) {
            // the app start's own lockdown
        }

        server.setNewNumbersAllowed(false, "No new numbers for now");
        numbers.findViewById(R.id.add_number_fab).performClick();
        waitFor("the refusal", () -> "No new numbers for now".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(numbers).getNextStartedActivity());

        // With the availability request failing with 500, the test expects the empty view's add
        // button still to open the add screen. Only an explicit refusal blocks it.
        server.failNext("api/v1/can_add_new_numbers", 500);
        assertEquals(AddNumberActivity.class.getName(), startedBy(numbers, R.id.add_number_button).getComponent().getClassName());
        server.setNewNumbersAllowed(true, null);
        Intent add = startedBy(numbers, R.id.add_number_fab);
        assertEquals(AddNumberActivity.class.getName(), add.getComponent().getClassName());

        AddNumberActivity screen = Robolectric.buildActivity(AddNumberActivity.class, add).setup().get();
        PhoneInputLayout phone = screen.findViewById(R.id.phone_input_layout);
        EditText field = phone.getEditText();
        // Keys are appended one at a time so the phone field reacts to each keystroke. The leading
        // 00 ends up as a + and the spinner selects the country with code "ES".
        for (char key : "0034600111222".toCharArray()) {
            field.append(String.valueOf(key));
        }
        assertEquals("+34600111222", field.getText().toString());
        assertEquals("ES", ((Country) phone.getSpinner().getSelectedItem()).getCode());
        // 86,400,000 ms is 24 hours, so the new number's trial ends one day from now.
        server.setNewNumberState(true, new Date(System.currentTimeMillis() + 86_400_000L), true);
        screen.findViewById(R.id.add_number_submit_button).performClick();
        Intent[] back = new Intent[1];
        waitFor("My numbers", () -> (back[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // The server receives the number without its leading +.
        assertEquals("34600111222", server.numbers("owner@example.com").get(0).getAsJsonObject().get("phone_number").getAsString());

        // Resetting stops the success check from passing on an older toast, such as the earlier
        // refusal.
        ShadowToast.reset();
        MyNumbersActivity after = Robolectric.buildActivity(MyNumbersActivity.class, back[0]).setup().get();
        String added = after.getString(R.string.add_subscription_successfully);
        waitFor("the success toast", () -> added.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((RecyclerView) after.findViewById(R.id.recycle_view)).getChildCount());
        // The toast count before the retry is kept. After the server has seen the third GET of
        // user_numbers and the main looper has settled, an unchanged count shows the reload did
        // not repeat the success toast.
        int shown = ShadowToast.shownToastCount();
        after.onRetryButtonClicked();
        waitFor("the reload", () -> server.requests().stream().filter("GET api/v1/user_numbers"::equals).count() == 3);
        settle();
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
