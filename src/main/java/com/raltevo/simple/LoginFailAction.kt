package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity

/**
 * A failed visitor login does not hold up the start: the splash marks the user steps done, and
 * the main screen opens once the animation has ended.
 */
class LoginFailAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        MainHandler.post {
            activity.userInfoReady = true
            activity.startupDone = true
            activity.launchReady = true
            activity.tryLaunchMain()
        }
    }
}
