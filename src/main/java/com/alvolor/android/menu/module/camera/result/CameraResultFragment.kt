package com.alvolor.android.menu.module.camera.result

import androidx.fragment.app.Fragment
import com.raltevo.simple.MutableEventFlow

/**
 * The result page's headless fragment: it outlives a configuration change of its activity and
 * carries the page's events (ActionRunnable kind 9, UiTaskRunnable kind 6) to the activity.
 */
class CameraResultFragment : Fragment() {

    val eventBus: MutableEventFlow<CameraResultEvents?> = MutableEventFlow(null)

    init {
        retainInstance = true
    }

    companion object {
        const val TAG = "CameraResultFragment"
    }
}

/** The other name the code gives the result page's event holder. */
typealias CameraResultHolder = CameraResultFragment
