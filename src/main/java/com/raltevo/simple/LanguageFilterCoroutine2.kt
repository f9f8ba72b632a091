/*
 * Keeps only languages found in LanguageTable.supported, rebuilds each from its language and name,
 * and publishes the list to the presenter.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language

class LanguageFilterCoroutine2(private val languages: List<Language>, private val presenter: LanguageViewModel2) {
    fun filterAndPublish() {
        val filtered = languages.filter { LanguageTable.supported[it.language] != null }
            .map { lang -> Language(lang.language, lang.name) }
        presenter.languages.value = filtered
    }
}
