/*
 * Click handler that turns off search mode on the webpage translation activity.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageHideLambda(val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.setSearchMode(false)
    }
}
