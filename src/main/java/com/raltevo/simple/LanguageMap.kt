package com.raltevo.simple

import com.realtime.translator.R

/**
 * The languages that webpage translation offers: code to display-name resource.
 */
object LanguageMap {
    @JvmStatic
    val languageNameRes: Map<String, Int> = linkedMapOf(
        "zh-CHS" to R.string.ts_yd_doc_zh,
        "en" to R.string.ts_yd_doc_en
    )
}
