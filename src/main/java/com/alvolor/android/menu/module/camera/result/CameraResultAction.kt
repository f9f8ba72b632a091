package com.alvolor.android.menu.module.camera.result

import android.graphics.Bitmap

/**
 * What the camera result page tells its presenter.
 */
sealed class CameraResultAction {
    /** The photo is on screen; its text can be read. */
    class ImageLoaded(val bitmap: Bitmap) : CameraResultAction()

    /** Read and translate the same photo again (the languages changed). */
    class Retry : CameraResultAction()
}
