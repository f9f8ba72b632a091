/*
 * One item click listener serves both LanguageSelectDialog and SimLangChoiceDialog. The private
 * primary constructor means owner can only be one of those two types. On a click, the dialog's
 * listener is told about the language unless it is already selected, and the dialog is dismissed
 * in both cases.
 */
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

    constructor(dialog: LanguageSelectDialog) : this(dialog as Any)
    constructor(dialog: SimLangChoiceDialog) : this(dialog as Any)

    override fun onItemClick(
        view: View?,
        holder: ItemViewHolder?,
        item: Any?,
        position: Int
    ) {
        // There is no else branch because the public constructors allow no other owner type.
        when (owner) {
            is LanguageSelectDialog -> {
                val clickedDialog = owner
                // The item is cast without checking, so a null or non-Language item throws here
                // before the dialog is dismissed.
                val language = item as Language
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
        }
    }
}
