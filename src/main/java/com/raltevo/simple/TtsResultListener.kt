package com.raltevo.simple

import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.realtime.translator.R

/**
 * Read-aloud of the full-screen view: the top animation runs while the audio is made, the bottom
 * one while it plays.
 */
class TtsResultListener(private val activity: LandscapeScreenShowActivity) :
    TtsUploadManager.TtsUploadListener, DownloadManager.DownloadListener {

    init {
        LandscapeScreenShowActivity.animateTopLottie(activity, true)
    }

    override fun onSuccess(text: String?, path: String?) {
        LandscapeScreenShowActivity.animateTopLottie(activity, false)
        LandscapeScreenShowActivity.animateBottomLottie(activity, true)
        MediaPlayerManager.instance.play(activity, path, this)
    }

    override fun onFailure(text: String?, path: String?) {
        LandscapeScreenShowActivity.animateTopLottie(activity, false)
        ToastUtils.show(R.string.ts_tts_play_error)
    }

    override fun onCompletion() {
        LandscapeScreenShowActivity.animateBottomLottie(activity, false)
    }

    override fun onError() {
        LandscapeScreenShowActivity.animateBottomLottie(activity, false)
        ToastUtils.show(R.string.ts_tts_play_error)
    }
}
