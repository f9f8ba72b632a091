/*
 * Binds PushMessage rows for a list adapter: bindHolder fills three texts and the unread dot, and
 * a payload rebind reuses it with the holder's stored item.
 */
package com.raltevo.simple

import android.view.View
import com.realtime.translator.R
import com.tools.pay.entity.PushMessage

/** One notice row of the notice centre: title, text, time and the unread dot. */
class MessageBinder : ItemAdapterDelegate<PushMessage> {
    override fun createHolder(view: View) {
    }

    override fun bindHolder(holder: ItemViewHolder, item: PushMessage, position: Int) {
        // A null field becomes empty text.
        holder.setText(R.id.tvMsgTitle, item.title ?: "")
        holder.setText(R.id.tvMsgContent, item.msg ?: "")
        holder.setText(R.id.tvMsgTime, item.noticeTime ?: "")
        // GONE, not INVISIBLE, so a read row gives up the dot's space; a recycled row is reset
        // either way, because both branches set the visibility.
        holder.getView(R.id.vMsgUnread).visibility = if (item.isRead) View.GONE else View.VISIBLE
    }

    override fun bindWithPayloads(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are ignored and the whole row is rebound; when the holder has no stored item,
        // nothing changes.
        val item = holder.getItem() as PushMessage? ?: return
        bindHolder(holder, item, position)
    }

    override fun getLayoutRes(): Int = R.layout.item_msg_centre_layout

    override fun canRecycleHolder(holder: ItemViewHolder): Boolean = true

    override fun onHolderRecycled(holder: ItemViewHolder) {
    }

    override fun onHolderAttachedToWindow(holder: ItemViewHolder) {
    }

    override fun onHolderDetachedFromWindow(holder: ItemViewHolder) {
    }

    override fun onHolderDetached(holder: ItemViewHolder) {
    }

    override fun onHolderAttached(holder: ItemViewHolder) {
    }
}
