/*
 * Opens a popup at the touch point on a document history item and gives it a
 * DocumentDeleteCallback that holds the item's bean and index. The popup is kept in
 * fragment.popupWindow so the next call can dismiss it first.
 */
package com.raltevo.simple

import android.view.Gravity
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.widget.MotionEventLayout

internal class DocumentPopupAction(private val fragment: DocumentTransFragment) :
    Function3<MotionEventLayout, DocumentTransHistoryBean, Int, Unit> {
    override fun invoke(view: MotionEventLayout, bean: DocumentTransHistoryBean, index: Int) {
        // Runs before the context check, so an old popup closes even when no new one is shown.
        fragment.popupWindow?.dismiss()
        val context = fragment.context ?: return
        val popup = VoicePopupWindow(context)
        popup.listener = DocumentDeleteCallback(fragment, index, bean)
        fragment.popupWindow = popup
        val x = view.mX
        val y = view.mY
        if (popup.contentWidth == 0) {
            popup.contentWidth = popup.contentView.width
        }
        val screenHeight = DimensionUtils.getScreenHeight(view.getContext())
        // Show the popup above the touch point when it would run off the bottom of the screen
        val top = y.toInt()
        // For example, with a screen height of 2000, a touch at y 1900 and a content height of
        // 300, 2200 > 2000, so popupY is 1600.
        val popupY = if (top + popup.contentHeight > screenHeight) {
            top - popup.contentHeight
        } else {
            top
        }
        popup.showAtLocation(view, Gravity.NO_GRAVITY, x.toInt(), popupY)
    }
}
