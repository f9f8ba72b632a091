/*
 * Click callback that finishes the given camera result activity, closing that screen.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.camera.result.CameraResultActivity

class CameraResultCloseListener(private val activity: CameraResultActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        activity.finish()
    }
}
