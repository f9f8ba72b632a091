package com.raltevo.simple

import com.alvolor.android.menu.bean.TextTranslatorRequestParams
import com.alvolor.android.menu.module.voice.VoiceTransData

/**
 * Posts a VoiceTransData for sourceText directly or through the helper's success callback. The
 * failure callback posts none: it reports the failure and shows a toast.
 */
suspend fun voiceTranslateCoroutine(
    sourceCode: String,
    targetCode: String,
    sourceText: String,
    isVoice: Boolean,
    viewModel: VoiceTranslationViewModel
) {
    if (sourceCode == targetCode) {
        // Same language on both sides: the text is its own translation
        val voiceData = VoiceTransData(
            sourceCode,
            targetCode,
            sourceText,
            sourceText,
            isError = false,
            isSpeech = isVoice,
            time = System.currentTimeMillis()
        )
        // No request is made on this path, so no analytics event is reported.
        viewModel.voiceData.value = voiceData
        return
    }
    // Taken before the request so both callbacks can report the elapsed time.
    val startTime = System.currentTimeMillis()
    val param = TextTranslatorRequestParams(sourceCode, targetCode, sourceText)
    val translateHelper = viewModel.helper
    translateHelper.translate(param,
        VoiceTranslateSuccessCallback(
            param,
            sourceCode,
            targetCode,
            sourceText,
            isVoice,
            viewModel,
            startTime
        ),
        VoiceTranslateFailureCallback(
            startTime,
            sourceText,
            sourceCode,
            targetCode,
            param,
            viewModel
        )
    )
}
