package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope

/**
 * A failed start-up config request does not hold up the start: both ready flags are set and
 * [SplashActivity.tryLaunchMain] runs.
 */
class SplashErrorCoroutine(@JvmField val splashActivity: SplashActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        splashActivity.startupDone = true
        splashActivity.launchReady = true
        splashActivity.tryLaunchMain()
    }
}
