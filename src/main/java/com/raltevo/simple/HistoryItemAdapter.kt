/*
 * Binds one translation history record to a list row, writing its source text and its translated
 * text into the row's two text views; every item must be a TextTransHistoryBean.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.TextTransHistoryBean

class HistoryItemAdapter : BaseItemAdapter(R.layout.item_home_history_layout) {

    override fun convert(holder: ItemViewHolder, item: Any?, position: Int) {
        (item as TextTransHistoryBean).let {
            holder.setText(R.id.item_home_history_tv_source, it.srcContent)
            holder.setText(R.id.item_home_history_tv_target, it.dstContent)
        }
    }

}
