package com.alvolor.android.menu.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.camera.core.ImageCapture
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * The shutter under Robolectric: the shadowed camera binds but never delivers a frame, so a capture
 * writes a plain photo (a page with one line of text) to the file the app asked for and reports it
 * saved, as CameraX does.
 */
@Implements(ImageCapture::class)
class ShadowImageCapture {

    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        val photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(photo)
        canvas.drawColor(Color.WHITE)
        canvas.drawText("Exit", 40f, 240f, Paint().apply { textSize = 60f })
        val file = options.file!!
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }
}
