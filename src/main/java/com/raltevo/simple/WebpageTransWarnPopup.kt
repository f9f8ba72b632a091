/*
 * Builds a popup holding the webpage translation warning layout and shows it at the top centre of
 * an activity window. The init block inflates and measures the content once and sets the popup to
 * WRAP_CONTENT sizing. show() then anchors the popup to the activity's decor view.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.realtime.translator.R

class WebpageTransWarnPopup(ctx: Context) : PopupWindow(ctx) {
    val context: Context
    var indicator: ImageView? = null

    init {
        context = ctx

        val view = LayoutInflater.from(ctx).inflate(R.layout.popup_webpage_trans_warn, null)
        indicator = view.findViewById(R.id.iv_indicator)
        // Measuring with UNSPECIFIED lets the layout and its indicator report their natural size
        // before any window exists.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        indicator?.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val indicatorW: Int = view.measuredWidth
        val indicatorH: Int = view.measuredHeight
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With a transparent ColorDrawable as the background, the popup adds no fill behind the
        // layout.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the popup window are also reported to the popup.
        isOutsideTouchable = true
    }

    /** Shows the warning at the top of the host activity's window; nothing without one. */
    fun show() {
        val decorView = (context as? Activity)?.window?.decorView ?: return
        // Both offsets are 0, so the popup sits flush with the top edge and is centred
        // horizontally.
        showAtLocation(decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
