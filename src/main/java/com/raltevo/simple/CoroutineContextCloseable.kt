package com.raltevo.simple

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

/**
 * Key lets a lookup by AppExitCallback.Key also match this subtype.
 */
public abstract class CoroutineContextCloseable : AppExitCallback(), Closeable {
    @ExperimentalStdlibApi
    public companion object Key :
        AbstractCoroutineContextKey<AppExitCallback, CoroutineContextCloseable>(
        AppExitCallback.Key,
        CoroutineKeyFactory
    )
}
