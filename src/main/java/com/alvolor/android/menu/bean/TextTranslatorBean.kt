package com.alvolor.android.menu.bean

/** The result of a text translation: both language codes, the source text and its translation. */
data class TextTranslatorBean(
    val sourceCode: String,
    val targetCode: String,
    val sourceContent: String,
    val targetContent: String
)
