// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google sign-in): a
// plain stand-in written from the app's callers, not the real library.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public final class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
    }

    /**
     * The intent that asks the user to choose an account. Whoever answers it returns an intent
     * with the chosen account's email in {@link GoogleSignIn#EXTRA_EMAIL} (see
     * {@link GoogleSignIn#getSignedInAccountFromIntent}).
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
