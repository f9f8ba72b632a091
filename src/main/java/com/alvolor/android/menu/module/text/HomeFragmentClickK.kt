package com.alvolor.android.menu.module.text

import android.view.View

/** A tap on the result card puts the cursor back in the input to edit the text. */
class HomeFragmentClickK(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.setInputFocus(true)
    }
}
