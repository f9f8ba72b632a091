package com.raltevo.simple

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Key lets a lookup by CoroutineDispatcher.Key also match this subtype.
 */
public abstract class CoroutineContextCloseable : CoroutineDispatcher(), Closeable {
    @ExperimentalStdlibApi
    public companion object Key :
        AbstractCoroutineContextKey<CoroutineDispatcher, CoroutineContextCloseable>(
        CoroutineDispatcher.Key,
        { it as? CoroutineContextCloseable }
    )
}
