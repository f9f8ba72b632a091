package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageTransViewClick(
    val activity: WebpageTransActivity,
) : (View) -> Unit {
        override fun invoke(view: View) {
                val webActivity = activity
                    // The search mode is left before the page is translated.
                    webActivity.setSearchMode(false)
                    webActivity.translatePage()
            }
}
