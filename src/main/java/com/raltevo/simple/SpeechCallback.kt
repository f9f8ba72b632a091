/*
 * Receives recognition results, audio-chunk notices, stop events and errors from a speech handler.
 */
package com.raltevo.simple

/**
 * 语音识别结果回调
 */
interface SpeechCallback {
    fun onResult(context: String, translatedText: String, isFinal: Boolean)
    fun onAudioChunk()
    fun onAsrStop()
    fun onError(code: String, msg: String)
}
