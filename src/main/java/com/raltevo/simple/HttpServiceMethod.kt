/*
 * Turns one service-method invocation into an HTTP call. invoke packs the request factory, the
 * call arguments, the call factory and the body converter into a RequestCall, then hands it to the
 * subclass's adapt. CallAdapted returns whatever its CallAdapter builds from that call. The two
 * suspend variants adapt the call as well, then bridge it to a coroutine: they take the
 * continuation from the last argument, enqueue the call with a callback that resumes it, and
 * return the continuation's result.
 */
package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import okhttp3.Call
import okhttp3.ResponseBody

abstract class HttpServiceMethod<ResponseT, ReturnT> : ServiceMethod<ReturnT> {
    private val requestFactory: HttpRequestMethod
    private val callFactory: Call.Factory
    private val responseConverter: Converter<ResponseBody, ResponseT>

    constructor(requestFactory: HttpRequestMethod, callFactory: Call.Factory, responseConverter: Converter<ResponseBody, ResponseT>) {
        this.requestFactory = requestFactory
        this.callFactory = callFactory
        this.responseConverter = responseConverter
    }

    /**
     * Subclasses decide what the caller receives; args is the raw argument array, which the
     * suspend variants also read for their continuation.
     */
    abstract fun adapt(call: ApiCall<ResponseT>, args: Array<Any?>): ReturnT?

    override fun invoke(args: Array<Any?>): ReturnT? {
        // A new RequestCall is built on every invoke, so each invocation gets its own call object.
        val call: ApiCall<ResponseT> = RequestCall<ResponseT>(this.requestFactory, args, this.callFactory, this.responseConverter)
        return adapt(call, args)
    }

    class CallAdapted<ResponseT, ReturnT>(
        requestFactory: HttpRequestMethod, callFactory: Call.Factory, responseConverter: Converter<ResponseBody, ResponseT>,
        callAdapter: CallAdapter<ResponseT, ReturnT>
    ) : HttpServiceMethod<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {
        private val callAdapter: CallAdapter<ResponseT, ReturnT>

        override fun adapt(call: ApiCall<ResponseT>, args: Array<Any?>): ReturnT? {
            return this.callAdapter.adapt(call)
        }
        init {
            this.callAdapter = callAdapter
        }
    }

    class SuspendForBody<ResponseT>(
        requestFactory: HttpRequestMethod, callFactory: Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>, callAdapter: CallAdapter<ResponseT, ApiCall<ResponseT>>,
        isNullable: Boolean
    ) : HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {
        private val callAdapter: CallAdapter<ResponseT, ApiCall<ResponseT>>
        
        override fun adapt(call: ApiCall<ResponseT>, args: Array<Any?>): Any? {
            val call2: ApiCall<ResponseT> = this.callAdapter.adapt(call)
            // A Kotlin suspend function receives its Continuation as its last parameter, so this
            // cast needs the invoked method to be a suspend function. An empty args array throws
            // ArrayIndexOutOfBoundsException here, before the try.
            val continuation = args[args.size - 1] as Continuation<ResponseT>
            try {
                val cancellableContinuation2 =
                    CancellableContinuation(continuation.intercepted(), 1)
                // The cancellation handler is registered before enqueue, so cancelling the
                // coroutine while the request is in flight still reaches call2.
                cancellableContinuation2.invokeOnCancellation(CancelJobLambda(call2))
                call2.enqueue(BodyCallback<ResponseT>(cancellableContinuation2))
                return cancellableContinuation2.getResult()
            } catch (e: java.lang.Exception) {
                // Any exception thrown while setting up or enqueueing goes to resumeWithException
                // with the original continuation, not the intercepted one.
                return resumeWithException(e, continuation)
            }
        }

        init {
            this.callAdapter = callAdapter
        }
    }

    class SuspendForResponse<ResponseT>(
        requestFactory: HttpRequestMethod, callFactory: Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        callAdapter: CallAdapter<ResponseT, ApiCall<ResponseT>>
    ) : HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {
        private val callAdapter: CallAdapter<ResponseT, ApiCall<ResponseT>>
        
        /**
         * Same flow as SuspendForBody; only the cancellation handler and the callback class passed
         * to enqueue differ.
         */
        override fun adapt(call: ApiCall<ResponseT>, args: Array<Any?>): Any? {
            val call2: ApiCall<ResponseT> = this.callAdapter.adapt(call)
            val continuation = args[args.size - 1] as Continuation<ResponseT>
            try {
                val cancellableContinuation2 =
                    CancellableContinuation(continuation.intercepted(), 1)
                cancellableContinuation2.invokeOnCancellation(CancelCallOnError(call2))
                call2.enqueue(BodyCallback2<ResponseT>(cancellableContinuation2))
                return cancellableContinuation2.getResult()
            } catch (e: java.lang.Exception) {
                return resumeWithException(e, continuation)
            }
        }

        init {
            this.callAdapter = callAdapter
        }
    }
}
