package com.alvolor.android.menu.bean

/** One text translation request: source and target language codes and the text. */
data class TextTranslatorRequestParams(
    val sourceCode: String,
    val targetCode: String,
    val sourceText: String
)
