/*
 * Language-pick callback for document translation: stores the choice in the fragment's
 * selectedLanguage and, when a binding exists, shows the language name.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.document.DocumentTransFragment

/**
 * 文档翻译选择语言后保存并显示语言名称
 */
class DocLanguageSelectedLambda(
    private val fragment: DocumentTransFragment
) : (Language) -> Unit {
    override fun invoke(language: Language) {
        fragment.selectedLanguage = language
        fragment.binding?.languageView?.text = language.name
    }
}
