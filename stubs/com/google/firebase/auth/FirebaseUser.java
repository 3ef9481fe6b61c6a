// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth): a plain stand-in written
// from the app's callers, not the real library.
package com.google.firebase.auth;

public final class FirebaseUser {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    /** The user's id in this project, the same every time the same Google account signs in. */
    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
