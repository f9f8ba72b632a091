/*
 * Holds recognized text regions with language, orientation and angle, plus a translation that is
 * null by default.
 */
package com.alvolor.android.menu.bean

data class OcrScannerResultBean(
    // 大多数文字的语言代码
    val language: String,
    // 图像的文本方向
    val orientation: String,
    val regions: List<Region>,
    // 文本的角度
    val textAngle: Double,
    // 识别出的文字的译文
    val translation: String? = null
)
