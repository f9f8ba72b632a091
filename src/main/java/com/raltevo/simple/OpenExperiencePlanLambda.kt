/*
 * Click handler that starts ExperiencePlanActivity from the about-us screen; if the activity
 * reference is null, the click does nothing.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.ExperiencePlanActivity

class OpenExperiencePlanLambda(private val activity: AboutUsActivity?) :
    (View) -> Unit {
    override fun invoke(view: View) {
        activity?.let { act ->
            act.startActivity(Intent(act, ExperiencePlanActivity::class.java))
        }
    }
}
