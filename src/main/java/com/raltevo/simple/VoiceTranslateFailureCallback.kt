/*
 * Handles a failed voice translation: reports the elapsed seconds with result code 0 and an empty
 * translated text, logs a translate_status event marked failed with page, language pair and
 * premium flag, then shows the failure toast.
 */
package com.raltevo.simple

import android.os.Bundle
import com.realtime.translator.R
import com.alvolor.android.menu.bean.TextTranslatorRequestParams

class VoiceTranslateFailureCallback(
    private val startTime: Long,
    private val sourceText: String,
    private val sourceCode: String,
    private val targetCode: String,
    private val param: TextTranslatorRequestParams,
    private val viewModel: VoiceTranslationViewModel
) : () -> Unit {
    /**
     * Elapsed time is milliseconds over 1000.0, so a failure 2500 ms after startTime reports 2.5.
     */
    override fun invoke() {
        // 0 marks a failed translation
        AnalyticsReporter.reportVoiceTranslate(
            0,
            (System.currentTimeMillis() - startTime) / 1000.0,
            sourceText,
            sourceCode,
            "",
            targetCode
        )
        val from = param.sourceCode
        val to = param.targetCode
        val reportParams = Bundle()
        reportParams.putString("page", "speech")
        reportParams.putString("result", "failed")
        reportParams.putString("from", from)
        reportParams.putString("to", to)
        // Premium is the VIP state read at failure time.
        reportParams.putBoolean("premium", VipPreferences.instance.isVip())
        AnalyticsReporter3.reportEventWithBundle(
            AppContext.context,
            "translate_status",
            reportParams
        )
        ToastUtils.showToast(R.string.ts_trans_fail_str)
    }
}
