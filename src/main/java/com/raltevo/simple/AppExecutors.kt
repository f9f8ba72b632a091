package com.raltevo.simple

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's shared executors.
 */
class AppExecutors {
    /** One background thread for file and camera I/O. */
    val ioExecutor: Executor = Executors.newSingleThreadExecutor()

    companion object {
        @JvmStatic
        val instance: AppExecutors by lazy { AppExecutors() }
    }
}
