/*
 * Copies a string to the system clipboard as plain text; copy only forwards to copyText.
 */
package com.raltevo.simple

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts plain text on the system clipboard. */
object ClipboardUtil {
    @JvmStatic
    fun copyText(context: Context, text: String?) {
        // Without a clipboard service nothing is copied; a null text is copied as an empty string.
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @JvmStatic
    fun copy(context: Context, text: String?) = copyText(context, text)
}
