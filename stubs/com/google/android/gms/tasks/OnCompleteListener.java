// Stand-in for com.google.android.gms.tasks.OnCompleteListener (Google Play services tasks):
// a plain stand-in written from the app's callers, not the real library.
package com.google.android.gms.tasks;

/** Called once the task it was added to has completed, successfully or not. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
