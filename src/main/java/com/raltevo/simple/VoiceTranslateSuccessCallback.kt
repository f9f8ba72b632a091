/*
 * Handles a successful voice translation: logs a translate_status success event, publishes a
 * VoiceTransData holding the translated text to the view model, then reports the elapsed seconds
 * with result code 1.
 */
package com.raltevo.simple

import android.os.Bundle
import com.alvolor.android.menu.bean.TextTranslatorBean
import com.alvolor.android.menu.bean.TextTranslatorRequestParams
import com.alvolor.android.menu.module.voice.VoiceTransData

class VoiceTranslateSuccessCallback(
    private val param: TextTranslatorRequestParams,
    private val sourceCode: String,
    private val targetCode: String,
    private val sourceText: String,
    private val isVoice: Boolean,
    private val viewModel: VoiceTranslationViewModel,
    private val startTime: Long
) : (TextTranslatorBean) -> Unit {
    /**
     * Elapsed time is milliseconds over 1000.0, so a result arriving 2400 ms after startTime
     * reports 2.4.
     */
    override fun invoke(result: TextTranslatorBean) {
        // The event's languages come from the request params, while the published data uses the
        // constructor's codes.
        val from = param.sourceCode
        val to = param.targetCode
        val params = Bundle()
        params.putString("page", "speech")
        params.putString("result", "success")
        params.putString("from", from)
        params.putString("to", to)
        params.putBoolean("premium", VipPreferences.instance.isVip())
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "translate_status", params)
        val voiceData = VoiceTransData(
            sourceCode,
            targetCode,
            sourceText,
            result.targetContent,
            isError = false,
            isSpeech = isVoice,
            time = System.currentTimeMillis()
        )
        // Observers receive the result before the timing report, and the elapsed time is read
        // after this assignment.
        viewModel.voiceData.value = voiceData
        // 1 marks a successful translation
        AnalyticsReporter.reportVoiceTranslate(
            1,
            (System.currentTimeMillis() - startTime) / 1000.0,
            sourceText,
            sourceCode,
            result.targetContent,
            targetCode
        )
    }
}
