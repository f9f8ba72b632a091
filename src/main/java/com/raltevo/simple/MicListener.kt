package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

/**
 * The mic button of the address field, shown only in search mode. This screen has no speech
 * input, so a tap leaves search mode, as the hide label does.
 */
class MicListener(private val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.setSearchMode(false)
    }
}
