package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity

/**
 * 显示横竖屏模式按钮点击处理
 */
object ShowLandscapeOnClick : (View) -> Unit {
    override fun invoke(it: View) {
        // A selectionKind of -1 uses the history entry, and any other value uses the collect entry.
        // Nothing opens if that entry or its dstCode is null.
        if (CurrentSelection.selectionKind == -1) {
            CurrentSelection.historyBean?.dstCode?.let { code ->
                LandscapeScreenShowActivity.start(it.context, CurrentSelection.historyBean?.dstContent, code)
            }
        } else {
            CurrentSelection.collectBean?.dstCode?.let { code ->
                LandscapeScreenShowActivity.start(it.context, CurrentSelection.collectBean?.dstContent, code)
            }
        }
    }
}
