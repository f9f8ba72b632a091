/*
 * Supplies Lottie with the platform's default bold typeface for every requested font name.
 */
package com.raltevo.simple

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

internal class BoldTypefaceProvider : FontAssetDelegate() {
    override fun fetchFont(name: String): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}
