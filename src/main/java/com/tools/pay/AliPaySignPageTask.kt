/*
 * Suspends until the activity has been paused and then resumed, then launches
 * PaySdkCore.awaitSignResult() in the activity's lifecycleScope and resumes with that Job without
 * waiting for it to finish. Destruction before that resumes with LifecycleDestroyedException.
 * That, a failed cast and cancellation are all caught by runCatching and reported as -4 on
 * payResultCallback.
 */
package com.tools.pay

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.PaySdkCore
import kotlinx.coroutines.launch
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Activity.AliPaySignPageTask() {
    runCatching {
        // Throws ClassCastException if the activity is not a LifecycleOwner, which then ends in
        // onFailure.
        this as LifecycleOwner
        suspendCancellableCoroutine { continuation ->
            var leaveApplication = false
            val lifecycleObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_PAUSE -> {
                            leaveApplication = true
                        }

                        // Only continue once the activity comes back after having been left for the sign page
                        Lifecycle.Event.ON_RESUME -> {
                            // An observer added while the activity is already resumed gets
                            // ON_RESUME replayed at once, so the flag makes that first event do
                            // nothing.
                            if (leaveApplication) {
                                lifecycle.removeObserver(this)
                                if (continuation.isActive) {
                                    val job = runCatching {
                                        lifecycleScope.launch {
                                            PaySdkCore.awaitSignResult()
                                        }
                                    }
                                    // Resumes with the Result of launching the coroutine, so
                                    // success carries the Job, not the sign outcome.
                                    continuation.resumeWith(job)
                                }
                            }
                        }

                        Lifecycle.Event.ON_DESTROY -> {
                            lifecycle.removeObserver(this)
                            if (continuation.isActive) {
                                continuation.resumeWithException(LifecycleDestroyedException())
                            }
                        }

                        else -> {}
                    }
                }

            }
            lifecycle.addObserver(lifecycleObserver)
            continuation.invokeOnCancellation {
                lifecycle.removeObserver(lifecycleObserver)
            }
        }
    }.onFailure {
        PaySdkCore.payResultCallback?.tryEmit(-4)
    }
}
