package g

import java.io.Serializable

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
public inline class Result<out T> @PublishedApi internal constructor(
        @PublishedApi
        internal val value: Any?
) : Serializable {

    /**
     * Wrapping the exception distinguishes a failure from a success whose value is itself a
     * Throwable.
     */
    internal data class Failure @PublishedApi internal constructor(
            @JvmField
            public val exception: Throwable
    ) : Serializable {
        override fun toString(): String = "Failure($exception)"
    }

    /**
     * Returns `true` if this instance represents successful outcome.
     * In this case [isFailure] returns `false`.
     */
    public val isSuccess: Boolean get() = value !is Failure

    /**
     * Returns `true` if this instance represents failed outcome.
     * In this case [isSuccess] returns `false`.
     */
    public val isFailure: Boolean get() = value is Failure

    /**
     * Returns the encapsulated exception if this instance represents failure or `null`
     * if it is success.
     */
    public fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    /**
     * This companion is empty, so extensions can be declared on Result.Companion.
     */
    public companion object
}
