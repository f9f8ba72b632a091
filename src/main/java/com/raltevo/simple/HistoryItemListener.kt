/*
 * Handles history list rows: each created holder gets a long-click listener, and a click stores
 * the TextTransHistoryBean in CurrentSelection, then opens CollectAndHistoryResultActivity.
 */
package com.raltevo.simple

import android.content.Context
import android.view.View
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

class HistoryItemListener(private val fragment: HomeTextTranslationFragment) : ItemEventListener {
    override fun onHolderCreated(holder: ItemViewHolder) {
        holder.itemView.setOnLongClickListener(ItemLongClickListener(holder, fragment))
    }

    override fun onItemClick(view: View, holder: ItemViewHolder, item: Any, position: Int) {
        val bean = item as TextTransHistoryBean
        val context: Context? = view.context
        // Selection state is written even when the view has no context, in which case no screen is
        // opened.
        CurrentSelection.historyBean = bean
        CurrentSelection.selectionKind = -1
        if (context != null) {
            ActivityStarter.start(context, CollectAndHistoryResultActivity::class.java)
        }
    }
}
