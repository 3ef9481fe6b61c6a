// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth): a plain stand-in written
// from the app's callers, not the real library. Signs in with a Google credential whose ID token
// is the unsigned JSON web token the Google sign-in stand-in issues (payload "sub" and "email");
// each Google account gets one user id for the life of the process.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseAuth {

    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new HashMap<>();
    /** Google account id -> user id. */
    private static final Map<String, String> USER_IDS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String UID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /** The auth of the default app; throws IllegalStateException when Firebase is not set up. */
    public static FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(app);
            if (auth == null) {
                auth = new FirebaseAuth();
                INSTANCES.put(app, auth);
            }
            return auth;
        }
    }

    /** The signed-in user, or null. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        final FirebaseUser user;
        try {
            user = userFor(credential);
        } catch (IllegalArgumentException e) {
            source.setException(e);
            return source.getTask();
        }
        synchronized (this) {
            currentUser = user;
        }
        source.setResult(new AuthResult() {
        });
        return source.getTask();
    }

    /** Signs the current user out. */
    public synchronized void signOut() {
        currentUser = null;
    }

    private static FirebaseUser userFor(AuthCredential credential) {
        if (!GoogleAuthProvider.PROVIDER_ID.equals(credential.provider) || credential.idToken == null) {
            throw new IllegalArgumentException("The supplied auth credential is malformed or has expired.");
        }
        String[] parts = credential.idToken.split("\\.", -1);
        if (parts.length != 3) {
            throw new IllegalArgumentException("The supplied auth credential is malformed or has expired.");
        }
        String sub;
        String email;
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject payload = new JSONObject(new String(json, StandardCharsets.UTF_8));
            sub = payload.getString("sub");
            email = payload.optString("email", null);
        } catch (JSONException | IllegalArgumentException e) {
            throw new IllegalArgumentException("The supplied auth credential is malformed or has expired.", e);
        }
        synchronized (USER_IDS) {
            String uid = USER_IDS.get(sub);
            if (uid == null) {
                uid = newUid();
                USER_IDS.put(sub, uid);
            }
            return new FirebaseUser(uid, email);
        }
    }

    private static String newUid() {
        StringBuilder uid = new StringBuilder(28);
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }
}
