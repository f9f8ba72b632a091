package com.raltevo.simple

import android.util.Log

/**
 * What a suspend API method returns when ResultCallAdapterFactory adapts it: the parsed response,
 * or a failure that never throws. A thrown call or a wrapper that says no is a Local failure (its
 * Error); an HTTP error status is a Remote one (its ResponseError).
 */
sealed class ResultState<T> {

    class Success<T>(val response: ApiResponse<T>) : ResultState<T>() {
        fun body(): T? = response.body()

        /** The body; a successful response always carries one here. */
        val data: T get() = response.body()!!

        val value: T get() = data
    }

    sealed class Failure<T> : ResultState<T>() {
        abstract val message: String?

        /** Logs the failure; report() and handle() are the callers' two names for it. */
        fun handle() {
            Log.w("ResultState", "${javaClass.simpleName}: $message")
        }

        fun report() = handle()

        open class Local<T>(val throwable: Throwable) : Failure<T>() {
            override val message: String? get() = throwable.message
        }

        open class Remote<T>(val response: ApiResponse<*>) : Failure<T>() {
            override val message: String? get() = "HTTP ${response.code()} ${response.message()}"
        }

        open class NetworkError<T>(throwable: Throwable) : Local<T>(throwable)

        class Error<T>(throwable: Throwable) : NetworkError<T>(throwable)

        open class ServerError<T>(response: ApiResponse<*>) : Remote<T>(response)

        class ResponseError<T>(response: ApiResponse<*>) : ServerError<T>(response)
    }
}

/** The checks under the names their callers use. */
object ResultStates {
    @JvmStatic
    fun isSuccess(state: ResultState<*>): Boolean = state is ResultState.Success
}

object ResultStateChecks {
    @JvmStatic
    fun isFailure(state: ResultState<*>): Boolean = state is ResultState.Failure
}

fun isSuccess(state: ResultState<*>): Boolean = ResultStates.isSuccess(state)
