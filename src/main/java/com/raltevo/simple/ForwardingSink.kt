/*
 * Okio Sink that passes each write, flush, timeout and close straight to the wrapped delegate.
 * Subclasses override only the calls they need to change.
 */
package com.raltevo.simple

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

abstract class ForwardingSink(
    @get:JvmName("delegate")
    val delegate: Sink
) : Sink {
    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun toString(): String {
        return javaClass.simpleName + "(" + delegate + ")"
    }

    /**
     * This is kept as an error-level alias for the old function form. The JvmName with a leading
     * dash keeps it from being called by that name from Java.
     */
    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith(expression = "delegate"),
        level = DeprecationLevel.ERROR
    )
    @JvmName("-deprecated_delegate")
    fun delegate(): Sink = delegate
}
