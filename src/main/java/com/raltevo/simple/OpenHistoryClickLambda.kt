/*
 * Click handler that opens the text translation history screen from the clicked view's context,
 * and does nothing when that context is null.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

/**
 * 历史翻译的点击事件
 */
object OpenHistoryClickLambda : (View) -> Unit {
    override fun invoke(v: View) {
        v.context?.let { ctx ->
            ActivityNavigator.startActivity(
                ctx,
                TextTranslationHistoryActivity::class.java
            )
        }
    }
}
