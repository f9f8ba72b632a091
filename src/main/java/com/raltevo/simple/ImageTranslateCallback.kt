package com.raltevo.simple

import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.realtime.translator.R

/**
 * Read-aloud of the home screen's result: the target loading animation stops when the audio is
 * ready, the target speak animation runs while it plays.
 */
class ImageTranslateCallback(private val fragment: HomeTextTranslationFragment) :
    TtsUploadManager.TtsUploadListener, DownloadManager.DownloadListener {

    override fun onSuccess(text: String?, path: String?) {
        fragment.toggleTargetLoadingAnimation(false)
        val context = fragment.context ?: return
        fragment.toggleSecondaryAnimation(true)
        MediaPlayerManager.instance.play(context, path, this)
    }

    override fun onFailure(text: String?, path: String?) {
        ToastUtils.show(R.string.ts_tts_play_error)
        fragment.toggleTargetLoadingAnimation(false)
    }

    override fun onCompletion() {
        fragment.toggleSecondaryAnimation(false)
    }

    override fun onError() {
        ToastUtils.show(R.string.ts_tts_play_error)
        fragment.toggleSecondaryAnimation(false)
    }
}
