package app.api;

/**
 * Receives the answer of one {@link Api} call, always on the main thread.
 */
public interface ApiCallback<T> {

    void onSuccess(T data);

    /**
     * @param code the HTTP status of an error answer, or 0 when no answer came
     */
    void onError(Throwable t, int code);
}
