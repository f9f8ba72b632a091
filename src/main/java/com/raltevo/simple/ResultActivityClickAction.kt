/*
 * Click handler that passes the first tab with false and the second with true to
 * DocTransResultActivity.selectTab. It then loads the activity's url into its web view. A missing
 * tab or a null url is skipped.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.document.DocTransResultActivity

class ResultActivityClickAction(private val activity: DocTransResultActivity) : Function1<View, Unit?> {
    override operator fun invoke(it: View) {
        activity.binding?.firstTab?.let { tab -> DocTransResultActivity.selectTab(activity, tab, false) }
        activity.binding?.secondTab?.let { tab -> DocTransResultActivity.selectTab(activity, tab, true) }
        activity.url?.let { newURL ->
            activity.webView.loadUrl(newURL)
        }
    }
}
