package com.alvolor.android.menu.bean

/**
 * One text region of an OCR response; boundingBox stays an unparsed string beside its lines.
 */
data class Region(
    val boundingBox: String,
    val lines: List<Line>
)
