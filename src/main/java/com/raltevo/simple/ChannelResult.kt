/*
 * Stores a channel outcome in one untyped field: a plain value, the shared FAILED marker, or a
 * Closed with an optional cause.
 */
package com.raltevo.simple

@JvmInline
public value class ChannelResult<out T> 
@PublishedApi
internal constructor(
    @PublishedApi 
    internal val holder: Any? 
)
{
    /**
     * A Closed with a cause rethrows that cause. A Closed without one, or plain Failed, ends in
     * IllegalStateException from error().
     */
    public fun getOrThrow(): T {
        if (holder is Failed) {
            if (holder is Closed) {
                holder.cause?.let { throw it }
            }
            error("Trying to call 'getOrThrow' on a failed channel result: $holder")
        }
        @Suppress("UNCHECKED_CAST")
        return holder as T
    }

    override fun toString(): String =
        when (holder) {
            is Closed -> holder.toString()
            else -> "Value($holder)"
        }

    @PublishedApi
    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    @PublishedApi
    internal class Closed(
        @JvmField @PublishedApi internal val cause: Throwable?
    ) : Failed() {
        /**
         * Equality goes by cause, so two Closed(null) results are equal.
         */
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * Kotlin's nullable hashCode gives 0 for a null cause.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    public companion object {
        @PublishedApi
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        internal val FAILED: Failed = ChannelResult.Failed()
    }
}
