/*
 * On click, selects the fourth tab, then posts LaunchRunnable with argument 1 to run 200 ms later.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.MainActivity

class MenuClickListener(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.setFourthTabSelected(true)
        MainHandler.handler.postDelayed(LaunchRunnable(activity, 1), 200)
    }
}
