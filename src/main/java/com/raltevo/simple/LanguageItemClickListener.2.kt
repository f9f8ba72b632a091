package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.Language

/**
 * Kind 0 serves the source-language dialog, kind 1 the target-language dialog.
 */
class LanguageItemClickListener private constructor(
    val kind: Int,
    val target: Any
) : ItemEventListener {

    constructor(target: TargetLanguageDialog) : this(1, target)

    constructor(target: SourceLanguageDialog) : this(0, target)

    override fun onItemClick(view: View?, holder: ItemViewHolder<*>?, item: Any, position: Int) {
        when (kind) {
            0 -> {
                val dialog = target as SourceLanguageDialog
                val language = item as Language
                // Tapping the already selected source language only closes the dialog. `true`
                // marks a source pick.
                if (!language.isSelected) {
                    dialog.listener?.onLanguageSelected(true, language)
                }
                dialog.dismiss()
            }

            else -> {
                val dialog = target as TargetLanguageDialog
                val language = item as Language
                // A selected target is re-reported only if LanguageManager contains it; otherwise
                // the dialog closes with no callback.
                if (language.isSelected) {
                    if (!LanguageManager.getInstance().contains(language.language)) {
                        dialog.dismiss()
                        return
                    }
                }
                dialog.listener?.onLanguageSelected(false, language)
                dialog.dismiss()
            }
        }
    }

}
