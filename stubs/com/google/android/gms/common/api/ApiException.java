// Stand-in for com.google.android.gms.common.api.ApiException (Google Play services): a plain
// stand-in written from the app's callers, not the real library.
package com.google.android.gms.common.api;

/** A failed Google Play services call, named by its status code. */
public class ApiException extends Exception {

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
