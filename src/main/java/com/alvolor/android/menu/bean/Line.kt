/*
 * Pairs a bounding-box string with the list of words it contains.
 */
package com.alvolor.android.menu.bean

data class Line(
    val boundingBox: String,
    val words: List<Word>
)
