package com.raltevo.simple

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate

/**
 * Replaces texts of a Lottie animation: each key of [stringMap] found as a text is drawn as its
 * value. Invalidate [animationView] after changing the map.
 */
class LottieTextDelegate(@JvmField val animationView: LottieAnimationView?) : TextDelegate(animationView) {
    @JvmField
    val stringMap = HashMap<String, String>()

    override fun getText(input: String): String = stringMap[input] ?: input
}
