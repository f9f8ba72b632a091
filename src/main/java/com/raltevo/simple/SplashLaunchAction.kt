package com.raltevo.simple

import com.alvolor.android.menu.module.splash.SplashActivity
import kotlinx.coroutines.launch
import java.util.Objects

class SplashLaunchAction(
    val activity: SplashActivity,
) : () -> Unit {
    override fun invoke() {
        Objects.requireNonNull(activity)
        // The consent is given: the splash flow starts as it does for a user who agreed earlier.
        activity.startSplashFlow()
        // enterSplash runs on the Default dispatcher in AppDispatchers.scope rather than in the
        // activity's lifecycle scope.
        AppDispatchers.scope.launch(
            AppDispatchers.context + DispatcherProvider.default,
            block = { enterSplash(activity) },
        )
    }
}
