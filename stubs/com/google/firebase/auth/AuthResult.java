// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth): a plain stand-in written
// from the app's callers, not the real library. The result of a successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
