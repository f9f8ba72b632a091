/*
 * Click handler for the about screen that opens WebClientActivity with a Bundle holding the ICP
 * URL and case-number title from string resources, under the keys url and title.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

class AboutUsClickLambda(private val activity: AboutUsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val bundle = Bundle()
        bundle.putString("url", activity.getString(R.string.str_icp_url))
        bundle.putString("title", activity.getString(R.string.str_case_number_title))
        WebClientActivity.start(activity, bundle)
    }
}
