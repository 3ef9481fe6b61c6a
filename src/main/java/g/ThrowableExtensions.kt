package g

/**
 * Appends the specified exception to the exceptions that were suppressed
 * in order to deliver this exception.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    // All behaviour is delegated to g.d.b_2.a, with this throwable passed first.
    g.d.b_2.a.a(this, exception)
}
