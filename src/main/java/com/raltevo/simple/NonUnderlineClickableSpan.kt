/*
 * A clickable text span that opens a MessageDialog from the clicked view's context.
 */
package com.raltevo.simple

import android.text.style.ClickableSpan
import android.view.View

class NonUnderlineClickableSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = widget.context
        MessageDialog(context).show()
    }
}
