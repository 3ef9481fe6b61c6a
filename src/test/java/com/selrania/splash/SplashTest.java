/*
 * Checks the splash screen. It requests messages on launch, then shows either the last message
 * with live links or an error slate with a retry button, and moves on to the numbers screen with a
 * session or to login without one. The tests drive timing by idling the main looper for set
 * durations. With no message or with an error, the next screen starts after one second, while a
 * shown message waits for its button.
 */
package com.selrania.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import androidx.work.WorkManager;
import com.droids.whatsactivity.R;
import com.selrania.initialconfig.UpdateInitialConfigService;
import com.selrania.login.LoginActivity;
import com.selrania.mynumbers.MyNumbersActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import whatsactivity.testing.AppTest;

public class SplashTest extends AppTest {

    /** The launcher activity as the system starts it, once its messages request has been answered. */
    private static SplashActivity launch() {
        shadowOf(app()).getNextStartedActivity(); // the application's own lockdown
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Launch returns only after the server has logged the messages request, and settle lets
        // the answer reach the screen.
        waitFor("the messages request", () -> server.requests().contains("GET api/v1/messages"));
        settle();
        return splash;
    }

    private static String nextScreen() {
        Intent started = shadowOf(app()).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private static boolean shown(SplashActivity splash, int id) {
        return splash.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheLastMessageAndOkGoesToMyNumbersWithASession() throws Exception {
        logIn("splash@example.com", 0);
        server.addMessage("An older notice");
        // Of two messages, only the last is shown, with its HTML reduced to text and its link made
        // clickable through LinkMovementMethod.
        server.addMessage("<b>New</b> <a href=\"https://example.com/news\">prices</a>");
        SplashActivity splash = launch();

        assertTrue(shown(splash, R.id.splash_message_container));
        TextView message = splash.findViewById(R.id.splash_message);
        assertEquals("New prices", message.getText().toString());
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        // Launching schedules exactly one WorkManager job tagged with the initial config service's
        // class name.
        assertEquals(1, WorkManager.getInstance(app())
                .getWorkInfosByTag(UpdateInitialConfigService.class.getName()).get().size());

        // With a message shown, two idle seconds start nothing, so only the button moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextScreen());
        splash.findViewById(R.id.button).performClick();
        assertEquals(MyNumbersActivity.class.getName(), nextScreen());
    }

    @Test
    public void withoutMessagesItGoesToLoginAfterOneSecond() {
        SplashActivity splash = launch();
        assertTrue(!shown(splash, R.id.splash_message_container) && !shown(splash, R.id.splash_error_slate));
        assertNull(nextScreen());

        // Idling one second fires the delayed start of login, since no user is logged in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void aServerErrorShowsTheRetrySlateAndStillNavigates() {
        logIn("splash@example.com", 0);
        server.failNext("api/v1/messages", 500);
        SplashActivity splash = launch();

        assertTrue(shown(splash, R.id.splash_error_slate) && !shown(splash, R.id.splash_message_container));
        assertEquals(app().getString(R.string.news_error),
                ((TextView) splash.findViewById(R.id.splash_error_message)).getText().toString());
        // The error slate does not hold back navigation: after a second, the numbers screen
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MyNumbersActivity.class.getName(), nextScreen());

        splash.findViewById(R.id.error_retry_button).performClick();
        // Retry hides the slate and sends the messages request again, making two in total.
        assertTrue(!shown(splash, R.id.splash_error_slate));
        waitFor("a second request", () -> server.requests().stream().filter("GET api/v1/messages"::equals).count() == 2);
    }

    @Test
    public void retryBeforeTheSecondIsUpNavigatesOnlyOnce() {
        server.failNext("api/v1/messages", 500);
        SplashActivity splash = launch();
        splash.findViewById(R.id.error_retry_button).performClick();
        waitFor("a second request", () -> server.requests().stream().filter("GET api/v1/messages"::equals).count() == 2);
        settle();
        // A retry within the first second must not queue a second start, so login started once and
        // nothing followed it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertNull(nextScreen());
    }
}
