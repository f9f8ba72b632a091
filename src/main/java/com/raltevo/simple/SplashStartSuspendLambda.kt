/*
 * Coroutine body that sets the splash activity's startupDone and launchReady flags first, so
 * tryLaunchMain already sees both as true.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope

class SplashStartSuspendLambda(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        activity.startupDone = true
        activity.launchReady = true
        activity.tryLaunchMain()
    }
}
