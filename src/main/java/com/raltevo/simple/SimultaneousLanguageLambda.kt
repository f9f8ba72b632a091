/*
 * Language-pick callback for simultaneous translation: saves the choice as the fragment's
 * sourceLanguage and shows its name when the binding exists.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * 同声传译选择语言后保存并显示语言名称
 */
class SimultaneousLanguageLambda(
    private val fragment: SimultaneousTranslationFragment
) : (Language) -> Unit {
    override fun invoke(language: Language) {
        fragment.sourceLanguage = language
        fragment.binding?.languageText?.text = language.name
    }

}
