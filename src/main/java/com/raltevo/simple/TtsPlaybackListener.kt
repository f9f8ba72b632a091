package com.raltevo.simple

/** Playback of the home screen's input read-aloud: the end and errors go back to its listener. */
class TtsPlaybackListener(private val ttsListener: TextTtsListener) : DownloadManager.DownloadListener {
    override fun onCompletion() {
        ttsListener.onPlayFinished()
    }

    override fun onError() {
        ttsListener.onPlayError()
    }
}
