/*
 * Callback for a picked language: sets it as the fragment's target language and shows its name,
 * skipping the label when the binding is null.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.document.DocumentTransFragment

class LanguageSelectedAction(private val fragment: DocumentTransFragment) : Function1<Language, Unit?> {
    override operator fun invoke(it: Language) {
        it.toString()
        fragment.targetLanguage = it
        fragment.binding?.languageName?.text = it.name
    }
}
