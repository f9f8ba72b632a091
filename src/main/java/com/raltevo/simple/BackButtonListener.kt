package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

/**
 * The title bar's back button: closes the webpage screen.
 */
class BackButtonListener(private val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
