/*
 * Pops a Canvas back to an earlier save count by calling restoreToCount with stackId.
 */
package com.raltevo.simple

import android.graphics.Canvas

object CanvasUtils {
    /**
     * 恢复canvas到指定栈中
     */
    fun restoreCanvas(
        checkTag: Int,
        canvas: Canvas,
        stackId: Int,
        passTag: Int
    ) {
        canvas.restoreToCount(stackId)
    }
}
