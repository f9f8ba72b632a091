package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

import com.alvolor.android.menu.module.splash.SplashActivity

/**
 * Suspend block run for the splash screen: sets both ready flags and calls
 * [SplashActivity.tryLaunchMain].
 */
class SplashReadyCoroutine(@JvmField val splashActivity: SplashActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both flags are set before the call, so tryLaunchMain always sees them already true.
        splashActivity.startupDone = true
        splashActivity.launchReady = true
        splashActivity.tryLaunchMain()
    }
}
