package com.raltevo.simple

import android.app.Activity

/**
 * A streaming recogniser: start prepares it for an activity, startRecognition listens in the set
 * language pair, stop ends listening and onDestroy releases it.
 */
interface SpeechHandler {
    fun start(activity: Activity)
    fun setLanguages(languages: Array<String>)
    fun stop()
    fun startRecognition()
    fun onDestroy()
}
