// Stand-in for the Firebase remote config client, under the name the app calls it
// (com.google.firebase.remoteconfig.a_2): a plain stand-in written from the app's callers, not the
// real library. d() is the instance, a(int) takes the defaults resource, b() fetches, a()
// activates, a(String) reads a boolean.
// It is the app's licence server and always refuses: every key, "app_licensed_to_run" among
// them, reads false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    /** The remote config instance of this process. */
    public static a_2 d() {
        return INSTANCE;
    }

    /** Sets the defaults from an XML resource; no default makes a key read true here. */
    public void a(int resourceId) {
    }

    /** Fetches the server's values: there are none, so the task completes at once. */
    public Task<Void> b() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** Makes the fetched values the active ones. */
    public boolean a() {
        return true;
    }

    /** The boolean value of a key: always false. */
    public boolean a(String key) {
        return false;
    }
}
