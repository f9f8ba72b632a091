package com.alvolor.android.menu.module.voice

/**
 * One finished voice translation, posted by the view model to the screen. isSpeech marks text that
 * came from the left (source-language) speaker, so the row is drawn on the left.
 */
class VoiceTransData(
    private val srcCode: String,
    private val dstCode: String,
    private val srcContent: String,
    private val dstContent: String,
    val isError: Boolean,
    val isSpeech: Boolean,
    val time: Long
) {
    fun getSrcCode(): String = srcCode
    fun getDstCode(): String = dstCode
    fun getSrcContent(): String = srcContent
    fun getDstContent(): String = dstContent
    fun isLeft(): Boolean = isSpeech
}
