package com.raltevo.simple

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A clickable agreement link drawn in [color], without underline. */
abstract class ClickableSpanListener(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
