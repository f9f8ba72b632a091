package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity

/**
 * After the visitor login the splash goes on to load the user's info, on the main thread.
 */
class LoginSuccessAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        MainHandler.post { activity.loadUserInfo() }
    }
}
