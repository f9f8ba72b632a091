package com.raltevo.simple

import com.alvolor.android.menu.bean.Language

/**
 * Registers the language pickers' row binder ([LanguageItemBinder]) for [Language] items. A null
 * adapter is skipped.
 */
object AdapterBinder {
    @JvmStatic
    fun register(adapter: MultiTypeAdapter<Language>?, type: Class<Language>) {
        adapter?.registerBinder(type, LanguageItemBinder())
    }
}
