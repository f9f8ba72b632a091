/*
 * Click handler that selects the home tab at once and posts MainTask with argument 1 to the main
 * handler 200 ms later.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.MainActivity

class MainActivityClickAction(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.setHomeTabSelected(true)
        MainHandler.handler.postDelayed(MainTask(activity, 1), 200)
    }
}
