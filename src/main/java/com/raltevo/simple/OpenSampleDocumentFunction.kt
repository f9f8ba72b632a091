/*
 * A debug click callback that opens the translation result screen with fixed sample values for the
 * source, translated content, download URL and file name, whatever view was clicked.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.DebugActivity
import com.alvolor.android.menu.module.document.DocTransResultActivity

class OpenSampleDocumentFunction(private val activity: DebugActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        DocTransResultActivity.start(
            activity,
            "https://www.baidu.com/",
            "https://juejin.cn/android",
            "https://docs.spring.io/spring-framework/docs/4.2.0.RC1/spring-framework-reference/pdf//spring-framework-reference.pdf",
            "我的.pdf"
        )
    }
}
