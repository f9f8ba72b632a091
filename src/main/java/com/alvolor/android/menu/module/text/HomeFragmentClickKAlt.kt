package com.alvolor.android.menu.module.text

import android.view.View
import com.raltevo.simple.OpenHistoryClickLambda

/** The menu icon opens the text translation history. */
class HomeFragmentClickKAlt(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        OpenHistoryClickLambda.invoke(view)
    }
}
