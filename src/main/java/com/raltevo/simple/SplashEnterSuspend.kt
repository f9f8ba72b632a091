package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity

/**
 * 协程作用域：进入Splash
 */
fun TaskScope.enterSplash(activity: SplashActivity) {
  // All three flags are set before tryLaunchMain, so it finds every launch condition met.
  activity. userInfoReady = true
  activity. startupDone = true
  activity. launchReady = true
  activity.tryLaunchMain()
}
