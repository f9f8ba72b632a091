/*
 * Waits for the activity passed to the constructor to resume, then unregisters
 * PaySdkCore.resumeWatcher from the application and launches PaySdkCore.awaitSignResult on
 * PaySdkCore.coroutineScope. The other lifecycle callbacks do nothing.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.launch

internal class ActivityCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(resumeActivity: Activity) {
        // Resumes of any activity other than the constructor's are ignored.
        if (activity == resumeActivity) {
            // Lifecycle callbacks are registered on the Application, so the watcher is removed
            // through the application context.
            PaySdkCore.resumeWatcher?.apply {
                (resumeActivity.applicationContext as Application).unregisterActivityLifecycleCallbacks(this)
            }
            // Clearing the field means a later resume finds no watcher to unregister.
            PaySdkCore.resumeWatcher = null
            PaySdkCore.coroutineScope.launch {
                PaySdkCore.awaitSignResult()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
