/*
 * Marks the item view selected immediately, then posts SkuSelectTask with 0 to the main handler
 * after 300 ms.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

class SelectSkuLambda(
    private val outer: ItemViewHolder,
    private val activity: SimplePage2Activity,
    private val detail: SkuDetail
) : () -> Unit {
    override fun invoke() {
        outer.itemView.isSelected = true
        MainHandler.handler.postDelayed(SkuSelectTask(activity, detail, 0), 300L)
    }
}
