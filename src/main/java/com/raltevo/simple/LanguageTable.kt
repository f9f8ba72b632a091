package com.raltevo.simple

/**
 * The languages the phone login can report: display name, language code and region code (empty
 * when the language has none). pl_current_language holds code and region joined, e.g. "zhCN".
 */
object LanguageTable {
    val table: Array<Array<String>> = arrayOf(
        arrayOf("简体中文", "zh", "CN"),
        arrayOf("繁體中文", "zh", "TW"),
        arrayOf("English", "en", ""),
        arrayOf("日本語", "ja", ""),
        arrayOf("한국어", "ko", ""),
        arrayOf("Français", "fr", ""),
        arrayOf("Deutsch", "de", ""),
        arrayOf("Español", "es", ""),
        arrayOf("Português", "pt", ""),
        arrayOf("Italiano", "it", ""),
        arrayOf("Русский", "ru", ""),
        arrayOf("العربية", "ar", ""),
        arrayOf("Türkçe", "tr", ""),
        arrayOf("Tiếng Việt", "vi", ""),
        arrayOf("ไทย", "th", ""),
        arrayOf("Bahasa Indonesia", "in", ""),
        arrayOf("Bahasa Melayu", "ms", ""),
        arrayOf("हिन्दी", "hi", ""),
        arrayOf("Nederlands", "nl", ""),
        arrayOf("Polski", "pl", ""),
        arrayOf("Svenska", "sv", ""),
        arrayOf("Dansk", "da", ""),
        arrayOf("Suomi", "fi", ""),
        arrayOf("Norsk", "nb", ""),
        arrayOf("Čeština", "cs", ""),
        arrayOf("Ελληνικά", "el", ""),
        arrayOf("Magyar", "hu", ""),
        arrayOf("Română", "ro", ""),
        arrayOf("Українська", "uk", "")
    )

    /**
     * The rows keyed by language code, read by LanguageFilterCoroutine2 (a server language is kept
     * when its code has an entry). The server spells Indonesian "id".
     */
    val supported: Map<String, Array<String>> =
        table.associateBy { it[1] } + mapOf("id" to table[15])
}
