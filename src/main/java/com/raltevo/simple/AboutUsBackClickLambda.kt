package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.AboutUsActivity

/** The about page's back arrow closes it. */
class AboutUsBackClickLambda(private val activity: AboutUsActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.finish()
    }
}
