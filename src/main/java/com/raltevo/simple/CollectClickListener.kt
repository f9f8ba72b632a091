package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity.Companion.updateBottomAnimation
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity.Companion.updateLoadingAnimation

/**
 * The result page's read-aloud button: the shown translation (history item when selectionKind is
 * -1, favourite otherwise) is turned into speech and played. The loading animation runs while the
 * audio is fetched, the bottom animation while it plays. Nothing happens without a text and its
 * language code.
 */
class CollectClickListener(private val activity: CollectAndHistoryResultActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        val fromHistory = CurrentSelection.selectionKind == -1
        val code = if (fromHistory) CurrentSelection.historyBean?.dstCode else CurrentSelection.collectBean?.dstCode
        val content = if (fromHistory) CurrentSelection.historyBean?.dstContent else CurrentSelection.collectBean?.dstContent
        if (code.isNullOrEmpty() || content.isNullOrEmpty()) return
        activity.updateBottomAnimation(false)
        activity.updateLoadingAnimation(true)
        TtsUploadManager.speak(activity, code, content, object : TtsUploadManager.TtsUploadListener {
            override fun onSuccess(text: String?, mp3Path: String?) {
                activity.updateLoadingAnimation(false)
                if (mp3Path == null) return
                MediaPlayerManager.instance.play(activity, mp3Path, object : DownloadManager.DownloadListener {
                    override fun onCompletion() {
                        activity.updateBottomAnimation(false)
                    }

                    override fun onError() {
                        activity.updateBottomAnimation(false)
                    }
                })
                activity.updateBottomAnimation(true)
            }

            override fun onFailure(text: String?, mp3Path: String?) {
                activity.updateLoadingAnimation(false)
            }
        })
    }
}
