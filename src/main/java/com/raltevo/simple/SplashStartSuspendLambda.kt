package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity

class SplashStartSuspendLambda(private val activity: SplashActivity) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(coroutineScope: TaskScope) {
        // Both flags are set first, so tryLaunchMain runs with them already true.
        activity.startupDone = true
        activity.launchReady = true
        activity.tryLaunchMain()
    }
}
