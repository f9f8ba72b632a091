/*
 * Sets all three splash readiness flags to true, then calls tryLaunchMain so it sees them set.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

import com.alvolor.android.menu.module.splash.SplashActivity

/**
 * 协程作用域：进入Splash
 */
fun CoroutineScope.enterSplash(activity: SplashActivity) {
  activity. userInfoReady = true
  activity. startupDone = true
  activity. launchReady = true
  activity.tryLaunchMain()
}
