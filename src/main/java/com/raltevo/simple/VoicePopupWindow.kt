/*
 * Popup with only a delete entry: init inflates the layout, hides the copy row, wires delete to
 * the listener, measures the content, and sets wrap-content size, a transparent background and
 * outside-touch dismissal.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.realtime.translator.R

/**
 * 语音页面的弹窗，用于删除操作
 */
class VoicePopupWindow(val mContext: Context) : PopupWindow(mContext) {
    var contentWidth = 0
    var contentHeight = 0

    var listener: OnDeleteListener? = null

    fun interface OnDeleteListener {
        fun onDelete()
    }

    companion object {
        const val NO_ACTION = 0
    }

    init {
        val convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_voice_trans_layout, null)
        convertView.findViewById<View>(R.id.ll_copy).visibility = View.GONE
        // The listener is read at click time, so it can be set after construction, and with none
        // set the click does nothing.
        convertView.findViewById<View>(R.id.ll_del).setOnClickListener { v ->
            if (listener != null) {
                listener!!.onDelete()
            }
        }

        // A spec of 0 is UNSPECIFIED mode, so contentWidth and contentHeight get the content's
        // natural size.
        convertView.measure(NO_ACTION, NO_ACTION)
        contentWidth = convertView.measuredWidth
        contentHeight = convertView.measuredHeight
        contentView = convertView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置背景
        setBackgroundDrawable(ColorDrawable(0))
        // 点击外面消失
        isOutsideTouchable = true
    }
}
