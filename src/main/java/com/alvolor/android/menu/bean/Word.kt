package com.alvolor.android.menu.bean

/**
 * One recognised word of a line, with its unparsed boundingBox.
 */
data class Word(
    val boundingBox: String,
    val text: String
)
