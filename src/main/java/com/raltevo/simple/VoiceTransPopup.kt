/*
 * A popup with copy and delete entries that places itself beside an anchor view. The init block
 * inflates the layout, wires both entries to listeners built with this popup, records the content
 * size and sets wrap-content size, a transparent background and outside touches.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.realtime.translator.R

class VoiceTransPopup constructor(@JvmField val context: Context) : PopupWindow(context) {

    @JvmField
    var listener: PopupListener? = null
    @JvmField
    var contentWidth = 0
    @JvmField
    var contentHeight = 0

    interface PopupListener {
        fun onCopy()
        fun onDelete()
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_voice_trans_layout, null)

        contentView.findViewById<View>(R.id.ll_copy)
            .setOnClickListener(DialogClickListener(this))
        contentView.findViewById<View>(R.id.ll_del)
            .setOnClickListener(BackClickListener(this))

        // Zero specs mean UNSPECIFIED, so this records the content's natural size before the popup
        // is ever shown.
        contentView.measure(0, 0)
        contentWidth = contentView.measuredWidth
        contentHeight = contentView.measuredHeight

        setContentView(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    fun setListener(listener: PopupListener) {
        this.listener = listener
    }

    fun showAnchored(
        anchor: View,
        isRight: Boolean,
        gravity: Int,
        location: IntArray,
        bubbleHalfWidth: Int,
        marginTop: Int,
        screenHeight: Int
    ) {
        // If measuring gave width 0, it falls back to the content's laid-out width.
        if (contentWidth == 0) {
            contentWidth = contentView.width
        }

        // With isRight, for example 300 − 200 + 20 = 120 for a 300-wide anchor, 200-wide content
        // and half-width 20.
        val x = if (isRight) anchor.width - contentWidth + bubbleHalfWidth else location[0]
        // Below the anchor unless that would pass screenHeight, then above it. With location[1] =
        // 1500, anchor 100, margin 20, content 300 and screen 1800, the sum 1920 exceeds 1800, so
        // y = 1500 − 300 − 20 = 1180.
        val y = if (location[1] + anchor.height + marginTop + contentHeight > screenHeight) {
            location[1] - contentHeight - marginTop
        } else {
            location[1] + anchor.height + marginTop
        }

        showAtLocation(anchor, gravity, x, y)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
