package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

/**
 * Empties the address field and puts the screen in search mode to type a new address.
 */
class ClearInputListener(private val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.binding?.inputEditText?.setText("")
        activity.setSearchMode(true)
        activity.binding?.inputEditText?.requestFocus()
    }
}
