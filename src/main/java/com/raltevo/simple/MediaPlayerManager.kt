/*
 * Plays one URL at a time through a single MediaPlayer held by a shared DownloadManager, which
 * also receives the player's prepared, completion and error callbacks. play swaps in the new
 * listener, replaces any earlier player, applies the saved speed and prepares asynchronously;
 * release stops and frees the player. Callers reach it only through instance.
 */
package com.raltevo.simple

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.text.TextUtils

class MediaPlayerManager private constructor() {

    private val player = DownloadManager()

    fun play(context: Context?, url: String?, listener: DownloadManager.DownloadListener?) {
        if (context == null) {
            return
        }
        // A null or empty url gets onError and then onStart on the listener, and the current
        // player is left untouched.
        if (TextUtils.isEmpty(url)) {
            listener?.onError()
            listener?.onStart()
            return
        }
        val manager = player
        val uri = Uri.parse(url)
        // The previous listener, if any, receives onStart before the new one replaces it.
        manager.listener?.onStart()
        manager.listener = listener
        manager.isPlaying = false
        val oldPlayer = manager.mediaPlayer
        if (oldPlayer != null) {
            oldPlayer.release()
            manager.mediaPlayer = null
        }
        val mediaPlayer = MediaPlayer()
        manager.mediaPlayer = mediaPlayer
        try {
            if (manager.isPlaying) {
                mediaPlayer.pause()
                manager.mediaPlayer!!.stop()
            }
            manager.listener?.onStart()
            manager.mediaPlayer!!.reset()
            val current = manager.mediaPlayer
            if (current != null) {
                current.setOnPreparedListener(null)
                manager.mediaPlayer!!.setOnCompletionListener(null)
                manager.mediaPlayer!!.setOnErrorListener(null)
            }
            manager.mediaPlayer!!.setOnErrorListener(manager)
            manager.mediaPlayer!!.setOnCompletionListener(manager)
            manager.mediaPlayer!!.setOnPreparedListener(manager)
            manager.mediaPlayer!!.setDataSource(context, uri)
            val params = PlaybackParams()
            // Speed comes from the saved key_play_speed preference, defaulting to 1.0; a stored
            // 1.5 plays at one and a half times normal speed.
            params.setSpeed(AppConfigSp.instance.getPreferences().getFloat("key_play_speed", 1.0f))
            manager.mediaPlayer!!.playbackParams = params
            manager.mediaPlayer!!.prepareAsync()
        } catch (e: Exception) {
            // Any setup failure, such as a bad data source, reports onError to the new listener.
            listener?.onError()
        }
    }

    fun clearListener() {
        player.listener = null
    }

    /**
     * With no player this does nothing; otherwise the player is stopped, released and cleared so
     * the next play builds a fresh one.
     */
    fun release() {
        val manager = player
        val mediaPlayer = manager.mediaPlayer
        if (mediaPlayer != null) {
            manager.isPlaying = false
            try {
                mediaPlayer.stop()
            } catch (e: IllegalStateException) {
                // Nothing was started, so there is nothing to stop.
            }
            manager.mediaPlayer!!.release()
            manager.mediaPlayer = null
        }
    }

    /**
     * Holds the one instance, created when Holder is first accessed.
     */
    object Holder {
        @JvmField
        val instance = MediaPlayerManager()
    }

    companion object {
        @JvmStatic
        val instance: MediaPlayerManager
            get() = Holder.instance
    }
}
