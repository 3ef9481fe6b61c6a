// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google sign-in): a plain
// stand-in written from the app's callers, not the real library. No account chooser exists here:
// the answer to the sign-in intent is an intent carrying the chosen account's email in the extra
// "email"; an answer without an email fails with
// ApiException (status 12501, sign-in cancelled).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class GoogleSignIn {

    /** Action of the sign-in intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Extra of the sign-in result: the chosen account's email address. */
    public static final String EXTRA_EMAIL = "email";

    /** Status code of a sign-in the user cancelled. */
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The account chosen in the answer to the sign-in intent, as a completed task. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.trim().isEmpty()) {
            source.setException(new ApiException(SIGN_IN_CANCELLED, "sign in cancelled: no account chosen"));
        } else {
            email = email.trim();
            source.setResult(new GoogleSignInAccount(email, idForEmail(email)));
        }
        return source.getTask();
    }

    /** A stable numeric account id derived from the email address. */
    private static String idForEmail(String email) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
            StringBuilder id = new StringBuilder("1");
            for (int i = 0; id.length() < 21; i++) {
                id.append((digest[i] & 0xff) % 10);
            }
            return id.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
