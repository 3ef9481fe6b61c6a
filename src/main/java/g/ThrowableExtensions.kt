package g

/**
 * Appends the specified exception to the exceptions that were suppressed
 * in order to deliver this exception.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    // All behaviour is delegated to the platform Throwable, with this throwable as the receiver.
    (this as java.lang.Throwable).addSuppressed(exception)
}
