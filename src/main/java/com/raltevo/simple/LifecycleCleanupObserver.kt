/*
 * Lifecycle observer that, on the activity's ON_DESTROY event, unregisters a result launcher and
 * removes an observer from the activity's lifecycle, reading both from refs at the moment of the
 * event.
 */
package com.raltevo.simple

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

// Mode 1 releases the launcher and observer when the activity is destroyed.
class LifecycleCleanupObserver : LifecycleEventObserver {
    /**
     * The only constructor sets mode to 1, so onStateChanged always takes the cleanup branch.
     */
    val mode: Int
    /**
     * first, second and third hold the launcher ref, the observer ref and the activity, and are
     * cast back to those types in onStateChanged.
     */
    val first: Any
    val second: Any
    val third: Any

    constructor(
        launcherRef: Ref.ObjectRef<ActivityResultLauncher<String>>,
        observerRef: Ref.ObjectRef<LifecycleEventObserver>,
        activity: Activity
    ) {
        this.mode = 1
        this.first = launcherRef
        this.second = observerRef
        this.third = activity
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        if (this.mode != 0) {
            val launcherRef = this.first as Ref.ObjectRef<*>
            val observerRef = this.second as Ref.ObjectRef<*>
            val activity = this.third as Activity
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Because the refs are read at destroy time, values assigned after construction
                // are the ones released; a null element is skipped.
                val launcher = launcherRef.element as ActivityResultLauncher<*>?
                if (launcher != null) {
                    launcher.unregister()
                }
                val observer = observerRef.element as LifecycleEventObserver?
                if (observer != null) {
                    // The activity must be a ComponentActivity, or this cast throws.
                    val lifecycle: Lifecycle = (activity as ComponentActivity).lifecycle
                    lifecycle.removeObserver(observer)
                }
            }
        }
    }
}
