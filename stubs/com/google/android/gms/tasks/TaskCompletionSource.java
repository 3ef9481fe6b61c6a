// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Google Play services tasks):
// a plain stand-in, not the real library. The other stand-ins complete their tasks through it.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (exception == null) {
            throw new NullPointerException("exception");
        }
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
