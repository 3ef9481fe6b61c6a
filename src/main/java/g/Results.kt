package g

/**
 * Creates an instance of internal marker [Result.Failure] class.
 */
@PublishedApi
internal fun createFailure(exception: Throwable): Any =
        Result.Failure(exception)

/**
 * Throws exception if the result is failure.
 */
internal fun Any?.throwOnFailure() {
    // Only a Failure throws; any other value, null included, returns normally.
    if (this is Result.Failure) throw exception
}
