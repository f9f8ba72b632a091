package com.alvolor.android.menu.bean

/** The result of the language list request: every language the service offers. */
data class LanguageListBean(
    val languages: MutableList<Language>
)
