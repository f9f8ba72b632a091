package com.raltevo.simple

import android.view.View

/**
 * Dismisses on any click and ignores which view was clicked.
 */
class DismissClickListener(private val dialog: DialogView) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
