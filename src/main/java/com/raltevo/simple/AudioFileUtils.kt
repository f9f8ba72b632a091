package com.raltevo.simple

import android.content.Context
import java.io.File

/** The read-aloud audio cache: one file per text, named by the text's MD5. */
object AudioFileUtils {
    fun getAudioFile(context: Context, name: String): File =
        File(File(context.cacheDir, "tts"), "$name.wav")

    fun deleteFile(context: Context, file: File?) {
        if (file != null && file.exists()) {
            file.delete()
        }
    }
}
