package com.alvolor.android.menu.bean

/**
 * A language the translator offers: its code ("-1" stands for auto-detect) and its display name.
 * Lists of these are stored as JSON; isSelected only marks the current pick in the pickers.
 * Two entries are the same language when their codes are: callers look a language up in a list by
 * a name-less key (Language("en", "")), and the recent lists hold each code once.
 */
data class Language(
    val language: String,
    val name: String
) {
    var isSelected: Boolean = false

    override fun equals(other: Any?) = other is Language && other.language == language

    override fun hashCode() = language.hashCode()
}
