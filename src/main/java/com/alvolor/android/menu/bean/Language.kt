package com.alvolor.android.menu.bean

/**
 * A language the translator offers: its code ("-1" stands for auto-detect) and its display name.
 * Lists of these are stored as JSON; isSelected only marks the current pick in the pickers.
 */
data class Language(
    val language: String,
    val name: String
) {
    var isSelected: Boolean = false
}
