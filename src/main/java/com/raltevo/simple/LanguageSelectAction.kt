/*
 * Stores the chosen language as the fragment's target and shows its name in the language label.
 */
package com.raltevo.simple

import android.widget.TextView
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

internal class LanguageSelectAction(private val fragment: SimultaneousTranslationFragment) : Function1<Language, Unit> {
    override fun invoke(language: Language) {
        fragment.targetLanguage = language
        // Without a binding the language is still stored; only the label update is skipped.
        val nameView: TextView = fragment.binding?.languageText ?: return
        nameView.text = fragment.targetLanguage.name
    }
}
