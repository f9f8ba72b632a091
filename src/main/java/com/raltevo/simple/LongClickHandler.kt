package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.VoiceTransBean

/**
 * A long press on a voice row hands the row, its bean and its position to the adapter's listener,
 * which opens the row's popup.
 */
class LongClickHandler(
    private val holder: VoiceTransAdapter.MessageViewHolder,
    private val bean: VoiceTransBean,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val listener = holder.listener ?: return false
        listener.onItemLongClick(holder.rootLayout, bean, holder.adapterPosition)
        return true
    }
}
