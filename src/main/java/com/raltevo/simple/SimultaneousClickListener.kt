/*
 * Handles three kinds of click in the simultaneous translation screen. Type 0 toggles recording,
 * type 1 shares the selected text, and any other type opens the source language picker. The
 * recording toggle reads the lottie animation state to decide whether to stop or start. Starting
 * resets the update listener and begins recognition only from state 1. Stopping saves the current
 * source and target text as an entry.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousClickListener(
    val host: SimultaneousTranslationFragment,
    val handlerType: Int
) : View.OnClickListener {
    /**
     * Kept so that each start removes the previous update listener before adding a new one, which
     * stops listeners from piling up across taps.
     */
    private var voiceListener: VoiceAnimationListener? = null

    override fun onClick(v: View?) {
        when (handlerType) {
            0 -> {
                // Users who are neither VIP nor have free quota see a warning and nothing else
                // happens. requireActivity throws when the fragment is detached, and that
                // exception is swallowed.
                if (!(VipPreferences.instance.isVip() || FeatureFlags.getInstance().hasFreeQuota())) {
                    try {
                        val activity = host.requireActivity()
                        FreeFinishWarnDialog(activity, "simultaneous_translator").show()
                    } catch (e: Exception) {
                    }
                    return
                }
                // A running animation means recording is active, so this tap stops it.
                if (host.binding?.lottieView?.isAnimating == true) {
                    host.binding?.lottieView?.cancelAnimation()
                    host.binding?.lottieView?.setAnimation("lottie_voice_xx.json")
                    host.binding?.lottieView?.setProgress(0f)
                    host.stopRecording()
                    host.addEntry(
                        host.currentEntity.srcContent,
                        host.currentEntity.dstContent
                    )
                    host.updateViewState()
                } else {
                    host.binding?.lottieView?.setRepeatCount(0)
                    host.binding?.lottieView?.playAnimation()
                    voiceListener?.let { host.binding?.lottieView?.removeUpdateListener(it) }
                    val listener = VoiceAnimationListener(host)
                    voiceListener = listener
                    host.binding?.lottieView?.addAnimatorUpdateListener(listener)
                    // Throws if sourceLanguage is null.
                    host.recorder.setLanguages(
                        arrayOf(
                            host.sourceLanguage!!.language,
                            host.targetLanguage.language
                        )
                    )
                    // Only state 1 starts recognition and moves to state 2. In other states only
                    // the start time and view are refreshed.
                    if (host.state == 1) {
                        host.recorder.startRecognition()
                        host.state = 2
                    }
                    host.startTimeMillis = System.currentTimeMillis()
                    host.updateViewState()
                }
            }

            1 -> {
                val context = host.context
                if (context != null) {
                    val selectedText = host.getSelectedText()
                    // Nothing is shared or reported when the selection is empty.
                    if (selectedText.isNotEmpty()) {
                        AppContext.shareText(
                            context,
                            selectedText
                        )
                        AnalyticsReporter.reportSpeechProcess(selectedText, "share")
                    }
                }
            }

            else -> {
                try {
                    // Exceptions are swallowed here, including the one thrown for a null source
                    // language.
                    host.showLanguagePicker(true, host.sourceLanguage!!.language)
                } catch (e: Exception) {
                }
            }
        }
    }
}
