package com.raltevo.simple

import android.media.MediaPlayer

/**
 * The state of MediaPlayerManager's one player: the MediaPlayer, whether it plays, and the
 * listener told about the playback. It starts the player once it is prepared.
 */
class DownloadManager : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {

    interface DownloadListener {
        /** Called when a playback is about to start or is replaced. */
        fun onStart() {
        }

        fun onCompletion()

        fun onError()
    }

    var mediaPlayer: MediaPlayer? = null
    var listener: DownloadListener? = null
    var isPlaying = false

    override fun onPrepared(mp: MediaPlayer) {
        isPlaying = true
        mp.start()
    }

    override fun onCompletion(mp: MediaPlayer) {
        isPlaying = false
        listener?.onCompletion()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        isPlaying = false
        listener?.onError()
        return true
    }
}
