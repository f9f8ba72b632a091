package com.raltevo.simple

import android.view.View

/**
 * The popup's delete row: closes the popup and calls onCopy, the callback that the screens'
 * popup listeners use for delete (the copy row calls onDelete).
 */
class BackClickListener(private val popup: VoiceTransPopup) : View.OnClickListener {
    override fun onClick(view: View?) {
        popup.dismiss()
        popup.listener?.onCopy()
    }
}
