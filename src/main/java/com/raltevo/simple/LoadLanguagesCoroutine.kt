/*
 * Starts a language load for key and reports the result through a voice-kind LanguageLoadCallback.
 */
package com.raltevo.simple

/**
 * 加载语言列表
 */
suspend fun loadLanguages(presenter: VoiceTranslationViewModel, key: String) {
    presenter.repository.loadLanguages(key, LanguageLoadCallback(presenter))
}
