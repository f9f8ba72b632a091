/*
 * A view click handler that, given a non-null activity, opens AboutUsActivity from it; with a null
 * activity each click does nothing.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.SetAboutActivity

class AboutClickListener(private val activity: SetAboutActivity?) : (View) -> Unit {

    override fun invoke(view: View) {
        activity?.let {
            it.startActivity(
                Intent(
                    it, AboutUsActivity::class.java
                )
            )
        }
    }
}
