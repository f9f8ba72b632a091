package com.raltevo.simple

import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

/**
 * The constructor used sets kind: font callback 0, edit text 3 (the library-only kinds 1 and 2 are
 * left out: see README.md ("Files out of the build")).
 */
class DeferredActionRunnable(
    val kind: Int,
    val target: Any,
    val value: Int,
) : Runnable {
    constructor(callback: ResourcesCompat.FontCallback, value: Int) : this(kind = 0, target = callback, value = value)
    constructor(ed: AppCompatEditText, value: Int) : this(kind = 3, target = ed, value = value) 

    override fun run() {
        when (kind) {
            // value is passed on as the font failure reason.
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(value)
            else -> {
                // value is applied as a raw pixel size, not sp.
                HomeTextTranslationFragment.DEFAULT_FLAG
                (target as AppCompatEditText).setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
            }
        }
    }
}
