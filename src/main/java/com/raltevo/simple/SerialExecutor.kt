/*
 * Holds one shared single-thread executor, created lazily under a lock, so submitted tasks run one
 * at a time in order.
 */
package com.raltevo.simple

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SerialExecutor private constructor() {

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        val INSTANCE: SerialExecutor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SerialExecutor() }
    }
}
