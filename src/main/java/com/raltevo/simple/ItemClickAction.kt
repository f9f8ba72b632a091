/*
 * On click, hands the dialog's fromPage to its view model's update, ignoring the view.
 */
package com.raltevo.simple

import android.view.View

class ItemClickAction(private val dialog: ItemDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.viewModel.update(dialog.fromPage)
    }
}
