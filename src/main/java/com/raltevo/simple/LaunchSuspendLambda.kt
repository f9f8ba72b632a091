/*
 * A suspending scope extension that invokes the given function with null, and does nothing when
 * the function is null.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

 suspend fun CoroutineScope.launchSuspendLambda(function1: Function1<Any?, Any?>?) {
    function1?.invoke(null)
}
