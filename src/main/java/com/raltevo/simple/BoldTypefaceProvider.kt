package com.raltevo.simple

import android.graphics.Typeface

internal class BoldTypefaceProvider : TypefaceProvider() {
    /**
     * Every name gives the default bold typeface.
     */
    override fun createTypeface(name: String): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}
