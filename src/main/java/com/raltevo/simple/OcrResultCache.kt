package com.raltevo.simple

import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult

/**
 * OCR results of this process, keyed by the image they were read from.
 */
class OcrResultCache {
    val results = HashMap<String, OCRTranslateResult>()

    companion object {
        private val cache by lazy { OcrResultCache() }

        @JvmStatic
        fun getInstance(): OcrResultCache = cache
    }
}
