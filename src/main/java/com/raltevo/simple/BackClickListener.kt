package com.raltevo.simple

import android.app.Activity
import android.view.View

/**
 * Two clicks share this listener. Kind 0, the popup's delete row: closes the popup and calls
 * onCopy, the callback that the screens' popup listeners use for delete (the copy row calls
 * onDelete). Kind 1, a screen's back button: closes the screen.
 */
class BackClickListener private constructor(private val kind: Int, private val target: Any) : View.OnClickListener {

    constructor(popup: VoiceTransPopup) : this(0, popup)

    constructor(activity: Activity) : this(1, activity)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val popup = target as VoiceTransPopup
                popup.dismiss()
                popup.listener?.onCopy()
            }
            else -> (target as Activity).finish()
        }
    }
}
