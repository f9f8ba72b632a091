/*
 * Starts translating the typed web address when the keyboard's Go action fires. It leaves search
 * mode, trims the input and, if the result is not empty, stores it as webpageUrl and calls
 * translatePage.
 */
package com.raltevo.simple

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alvolor.android.menu.webpage.WebpageTransActivity

class SearchEditorListener (
    val activity: WebpageTransActivity
) : TextView.OnEditorActionListener {
    override // android.widget.TextView.OnEditorActionListener
    fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.setSearchMode(false)
            // A missing binding or view gives null here, which the empty check below treats like
            // blank input.
            val query = activity.binding?.inputEditText?.getText()?.toString()?.trim()
            if (!query.isNullOrEmpty()) {
                activity.webpageUrl = query
                activity.translatePage()
            }
        }
        // Returning true marks every editor action as consumed, including actions other than Go.
        return true
    }
}
