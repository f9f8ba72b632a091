/*
 * Click handler for the webpage translation screen: it closes the popup, writes the activity's
 * params as JSON into the JS bridge's param and then starts page translation.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.WebpageCreator
import com.alvolor.android.menu.webpage.WebpageTransActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class WebpageTransClickHandler(
    val activity: WebpageTransActivity,
) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(v: View) {
        activity.dismissPopup()
        activity.params.langFrom
        activity.params.langTo
        val webpageCreator: WebpageCreator = activity.jsBridge
        webpageCreator.param = JsonUtils.toJson(activity.params)
        // With no page URL the param is still updated, but no translation starts.
        if (activity.webpageUrl != null) {
            activity.translatePage()
        }

    }
}
