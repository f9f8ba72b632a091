package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

/** The non-VIP guide panel on the home text screen opens the paywall (source "text_translator"). */
class GuideLayoutClickLambda(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.launchVipPage("text_translator")
    }
}
