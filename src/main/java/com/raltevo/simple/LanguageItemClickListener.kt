package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.Language

/**
 * Item点击事件监听器
 */
class LanguageItemClickListener private constructor(
    owner: Any
) : ItemEventListener {

    private val owner: Any = owner

    /**
     * Only these two dialog types can become owners, because the primary constructor is private.
     * The when in onItemClick covers both.
     */
    constructor(dialog: LanguageSelectDialog) : this(dialog as Any)
    constructor(dialog: SimLangChoiceDialog) : this(dialog as Any)
    constructor(target: TargetLanguageDialog) : this(target as Any)
    constructor(target: SourceLanguageDialog) : this(target as Any)

    override fun onItemClick(
        view: View?,
        holder: RecyclerHolder?,
        item: Any?,
        position: Int
    ) {
        when (owner) {
            is LanguageSelectDialog -> {
                val clickedDialog = owner
                // item must be a Language, or a ClassCastException is thrown.
                val language = item as Language
                // Picking the already-selected language skips the callback but still closes the
                // dialog.
                if (!language.isSelected) {
                    clickedDialog.listener?.onLanguageSelected(true, language)
                }
                clickedDialog.dismiss()
            }
            is SimLangChoiceDialog -> {
                val clickedDialog = owner
                val language = item as Language
                if (!language.isSelected) {
                    clickedDialog.listener?.onLanguageSelected(true, language)
                }
                clickedDialog.dismiss()
            }
            is SourceLanguageDialog -> {
                val dialog = owner
                val language = item as Language
                // Tapping the already selected source language only closes the dialog. `true`
                // marks a source pick.
                if (!language.isSelected) {
                    dialog.listener?.onLanguageSelected(true, language)
                }
                dialog.dismiss()
            }
            is TargetLanguageDialog -> {
                val dialog = owner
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
