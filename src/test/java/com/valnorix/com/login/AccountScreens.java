/*
 * Shared helpers for the login-area tests, built on AppTest and Robolectric shadows. awaitStart
 * and awaitStartForResult poll through waitFor, taking start intents one by one until one names
 * the wanted screen and dropping the rest. started drains every pending start into a list of
 * names. The other helpers shorten clicking with a main looper idle, typing, reading the latest
 * toast, formatting string resources, reading the first stored User and cutting the network.
 */
package com.valnorix.com.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.model.User;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import whatsactivity.testing.AppTest;

/** What the account screens' tests share: starts, clicks, typing, toasts and the stored user. */
public abstract class AccountScreens extends AppTest {

    /** Waits until the app starts the given screen (passing over other starts). */
    protected static Intent awaitStart(Class<?> screen) {
        // A one-element array lets the lambda keep the match, since a local captured by a lambda
        // must be effectively final.
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            for (Intent i; found[0] == null && (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                // Non-matching intents, including those without a component, are consumed, so a
                // later awaitStart cannot see them.
                found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The same for a screen started for a result. */
    protected static ShadowActivity.IntentForResult awaitStartForResult(Activity from, Class<?> screen) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(screen.getSimpleName(), () -> {
            for (ShadowActivity.IntentForResult i; found[0] == null
                    && (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                found[0] = screen.getName().equals(i.intent.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Class names of the screens started since the last look. */
    protected static List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            // An implicit intent has no component, so its action is listed instead.
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    protected static void click(View view) {
        view.performClick();
        // Lets the handlers posted by the click run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(int id, Object... args) {
        return app().getString(id, args);
    }

    protected static User storedUser() {
        return Realm.getDefaultInstance().where(User.class).findFirst();
    }

    protected static void offline(Context context) {
        // Setting no active network makes the ConnectivityManager report the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
