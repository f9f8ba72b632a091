package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageTransViewClick(
    val activity: WebpageTransActivity,
) : (View) -> Unit {
        override fun invoke(view: View) {
                val webActivity = activity
                    // The translation is reset before translate mode is switched on.
                    WebpageTransActivity.resetTranslation(webActivity)
                    WebpageTransActivity.updateTranslateMode(webActivity, true)
            }
}
