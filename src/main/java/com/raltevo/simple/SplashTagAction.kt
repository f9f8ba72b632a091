/*
 * Adapts SplashActivity to a one-string callback. Invoking it ignores the string and calls
 * loadUserInfo.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity

class SplashTagAction(private val splashActivity: SplashActivity) : (String) -> Unit {
    override fun invoke(s: String) {
        splashActivity.loadUserInfo()
    }
}
