// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google sign-in): a
// plain stand-in written from the app's callers, not the real library. getIdToken() is the
// account's ID token: an unsigned JSON web token whose payload holds "sub" (the account id)
// and "email"; the FirebaseAuth stand-in reads them from it.
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String email, String id) {
        this.idToken = makeIdToken(id, email);
    }

    /** The account's ID token. */
    public String getIdToken() {
        return idToken;
    }

    private static String makeIdToken(String id, String email) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject().put("sub", id).put("email", email);
            return encode(header.toString()) + "." + encode(payload.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
