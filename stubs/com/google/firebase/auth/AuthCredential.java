// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth): a plain stand-in written
// from the app's callers, not the real library. Holds what the provider issued.
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }
}
