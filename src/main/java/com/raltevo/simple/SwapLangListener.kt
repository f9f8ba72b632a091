package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

/**
 * Swaps the page's source and target languages and shows the new pair.
 */
class SwapLangListener(private val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val params = activity.params
        val from = params.langFrom
        params.langFrom = params.langTo
        params.langTo = from
        activity.binding?.sourceRecycler?.adapter?.notifyDataSetChanged()
        activity.binding?.targetRecycler?.adapter?.notifyDataSetChanged()
        activity.updateLanguageLabels()
    }
}
