package com.alvolor.android.menu.module.camera.result

/**
 * Events of the camera result page, posted on its fragment's eventBus.
 */
sealed class CameraResultEvents {
    /** Translate the photo again. */
    class Refresh : CameraResultEvents()

    /** A result is ready: the loading view goes away. */
    class CameraResultEvent : CameraResultEvents()
}
