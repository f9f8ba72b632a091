/*
 * One click listener serves two dialog types. Each public constructor tags its target with a kind,
 * and invoke casts the target back by that kind. A LanguageSelectDialog is only dismissed, while a
 * ForeverVipBuySuccessDialog is dismissed and its optional dismissListener is called.
 */
package com.raltevo.simple

import android.view.View

/**
 * Private, so kind and target can only be paired through the typed constructors.
 */
class DismissClickListener private constructor(
    private val kind: Int,
    private val target: Any
) : (View) -> Unit {
    constructor(dialog: LanguageSelectDialog) : this(0, dialog)
    constructor(dialog: ForeverVipBuySuccessDialog) : this(1, dialog)

    override fun invoke(p1: View) {
        when (kind) {
            0 -> (target as LanguageSelectDialog).dismiss()
            else -> {
                val dialog = target as ForeverVipBuySuccessDialog
                dialog.dismiss()
                dialog.dismissListener?.invoke()
            }
        }
    }
}
