package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.ExperiencePlanActivity

/** The experience plan page's back arrow closes it. */
class ExperiencePlanBackClick(private val activity: ExperiencePlanActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.finish()
    }
}
