/*
 * Click handler that puts the fragment's current input text on the clipboard and confirms with a
 * toast.
 */
package com.alvolor.android.menu.module.text

import android.view.View
import com.realtime.translator.R
import com.raltevo.simple.ClipboardUtil
import com.raltevo.simple.ToastUtils

/** Copies the text typed in the input to the clipboard. */
class CopyClickHandler(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val text = fragment.binding?.inputEdit?.text?.toString() ?: return
        // With no binding or an empty input, nothing is copied and no toast shows.
        if (text.isEmpty()) return
        ClipboardUtil.copyText(view.context, text)
        ToastUtils.show(R.string.ts_copy_success)
    }
}
