/*
 * Wires input on each history row. When a holder is created, the view_click view gets a
 * ClickHandler2 and the row root gets an ItemLongClickListener2, both built with the activity and
 * the holder. A plain item click stores the record in CurrentSelection and opens
 * CollectAndHistoryResultActivity.
 */
package com.alvolor.android.menu.module.history

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.CurrentSelection
import com.raltevo.simple.ItemEventListener
import com.raltevo.simple.ItemLongClickListener2
import com.raltevo.simple.ItemViewHolder

class HistoryAdapterListener(val activity: TextTranslationHistoryActivity) : ItemEventListener {
    override fun onHolderCreated(holder: ItemViewHolder) {
        // Listeners are attached once per created holder, not on each bind, which is why the
        // holder is passed rather than a position.
        val btnCopy = holder.getView(R.id.view_click) as View
        btnCopy.setOnClickListener(
            ClickHandler2(holder, activity)
        )


        val currentItemView =
            holder.getView(R.id.cl_item_root) as ConstraintLayout
        currentItemView.setOnLongClickListener(ItemLongClickListener2(
            activity,
            currentItemView,
            holder
        ))
    }

    override fun onItemClick(
        view: View,
        viewHolder: ItemViewHolder,
        item: Any,
        position: Int
    ) {
        val bean = item as TextTransHistoryBean
        // The selection and its selectionKind of -1 are set before startActivity, so both are in
        // place when the result screen opens.
        CurrentSelection.historyBean = bean
        CurrentSelection.selectionKind = -1
        activity?.startActivity(Intent(activity, CollectAndHistoryResultActivity::class.java))
    }
}
