package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity

/**
 * 显示横竖屏模式按钮点击处理
 */
object ShowLandscapeOnClick : (View) -> Unit {
    override fun invoke(it: View) {
        // A selectedType of -1 uses the history entry, and any other value uses the collect entry.
        // Nothing opens if that entry or its dstCode is null.
        if (CurrentSelection.selectedType == -1) {
            CurrentSelection.history?.dstCode?.let { code ->
                LandscapeScreenShowActivity.start(it.context, CurrentSelection.history?.dstContent, code)
            }
        } else {
            CurrentSelection.collect?.dstCode?.let { code ->
                LandscapeScreenShowActivity.start(it.context, CurrentSelection.collect?.dstContent, code)
            }
        }
    }
}
