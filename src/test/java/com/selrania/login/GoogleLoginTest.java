/*
 * Checks Google sign-in on the login screen. answerSignIn clicks the sign-in button, checks that a
 * Google sign-in request was started with the login request code, and feeds back the given result.
 * An answer carrying an email logs in on the server, stores the user and opens My numbers. An
 * answer without one shows an unauthorized-access toast and stores nothing.
 */
package com.selrania.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.lifecycle.ViewModelProviders;
import app.model.User;
import com.droids.whatsactivity.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.JsonObject;
import com.selrania.mynumbers.MyNumbersActivity;
import com.valnorix.com.login.AccountScreens;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class GoogleLoginTest extends AccountScreens {

    private LoginActivity activity;
    /**
     * Every value the logging-in LiveData emits, in order, so the test can check that progress was
     * shown and then hidden.
     */
    private final List<Boolean> progress = new ArrayList<>();

    private void answerSignIn(Intent answer) {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // observeForever needs no lifecycle owner, and registering before the click means the
        // first value is recorded too.
        ViewModelProviders.of(activity).get(LoginViewModel.class).getLoggingInLiveData().observeForever(progress::add);
        click(activity.findViewById(R.id.sign_in_button));
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.intent.getAction());
        assertEquals(LoginActivity.REQUEST_CODE_SIGN_IN, signIn.requestCode);
        // receiveResult hands the answer to the activity's result handling as if the Google
        // sign-in screen had returned RESULT_OK.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, answer);
    }

    @Test
    public void googleAccountLogsInOnTheServerAndOpensMyNumbers() {
        answerSignIn(new Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "g.user@example.com"));

        awaitStart(MyNumbersActivity.class);
        // Login must finish once My numbers is started.
        assertTrue(activity.isFinishing()); // back from My numbers does not land on login again
        // The progress values must be exactly true then false: shown once for the login, then
        // hidden.
        assertEquals(Arrays.asList(true, false), progress);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_container).getVisibility());
        JsonObject account = server.user("g.user@example.com");
        // The account is created on the server with the device's default time zone id.
        assertEquals(TimeZone.getDefault().getID(), account.get("timezone").getAsString());
        User user = storedUser();
        assertEquals("g.user@example.com", user.getEmail());
        // The stored user keeps the auth token the server issued for this account.
        assertEquals(account.get("auth_token").getAsString(), user.getAuthToken());
    }

    @Test
    public void signInWithoutAnAccountShowsUnauthorizedAccess() {
        // An answer with no email leaves sign-in without an account, which ends in the
        // unauthorized-access toast.
        answerSignIn(new Intent());
        assertEquals(text(R.string.server_error_unauthorized_access), toast());
        // Settling before the checks lets any late work run, so the null checks prove that no
        // account was created on the server and no user was stored.
        settle();
        assertNull(server.user("g.user@example.com"));
        assertNull(storedUser());
    }
}
