/*
 * Handles taps on rows of the collected-translation list. A tap stores the tapped
 * TextTransCollectBean in CurrentSelection and opens CollectAndHistoryResultActivity. When a
 * holder is created, one child view gets a click handler and the row root gets a long-click
 * handler, both tied to the fragment.
 */
package com.alvolor.android.menu.module.collect

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.raltevo.simple.ActivityNavigator2
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.CurrentSelection
import com.raltevo.simple.ItemEventListener
import com.raltevo.simple.ItemLongClickListener2
import com.raltevo.simple.ItemViewHolder

class CollectAdapterCallback(val recyclerView: RecyclerView,val fragment: HomeCollectFragment) : ItemEventListener {

    override fun onItemClick(view: View, holder: ItemViewHolder, data: Any, pos: Int) {
        // The cast throws if the adapter ever passes data of another type, so this listener only
        // suits adapters holding TextTransCollectBean rows.
        data as TextTransCollectBean
        val context = recyclerView.context
        // The selection is written before navigating, so it is already set when the activity
        // launch starts.
        CurrentSelection.collectBean = data
        CurrentSelection.selectionKind = 0
        context?.let {
            ActivityNavigator2.navigate(it, CollectAndHistoryResultActivity::class.java)
        }
    }

    override fun onHolderCreated(holder: ItemViewHolder) {
        // Listeners are attached once per holder at creation, not on every bind, so recycled
        // holders reuse them and the handlers receive the holder itself.
        holder.getView(R.id.view_click).setOnClickListener(ClickHandler2(holder,fragment))
        val clItemRoot = holder.getView(R.id.cl_item_root) as ConstraintLayout
        clItemRoot.setOnLongClickListener(ItemLongClickListener2(fragment,clItemRoot,holder))
    }
}
