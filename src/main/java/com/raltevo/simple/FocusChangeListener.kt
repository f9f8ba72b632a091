package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.alvolor.android.menu.module.text.TextAction

/** Tells the home text view model when the input gains or loses focus, with its current text. */
class FocusChangeListener(private val fragment: HomeTextTranslationFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val content = fragment.binding?.inputEdit?.text?.toString() ?: ""
        fragment.viewModel?.onViewAction(
            TextAction.InputFocusChangeAction(hasFocus, content.trim().isNotEmpty(), content)
        )
    }
}
