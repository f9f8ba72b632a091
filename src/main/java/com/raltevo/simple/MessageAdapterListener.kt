package com.raltevo.simple

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.module.notice.NoticeCenterActivity
import com.alvolor.android.menu.module.notice.detail.MsgDetailActivity
import com.tools.pay.entity.PushMessage

/**
 * A tapped notice opens its detail page ("msg_detail_push_message"), which marks it read; the row
 * loses its unread dot at once.
 */
class MessageAdapterListener(
    private val activity: NoticeCenterActivity,
    private val recyclerView: RecyclerView
) : ItemEventListener {
    override fun onItemClick(view: View, holder: ItemViewHolder, item: Any?, position: Int) {
        val message = item as? PushMessage ?: return
        val intent = Intent(activity, MsgDetailActivity::class.java)
        intent.putExtra("msg_detail_push_message", message as android.os.Parcelable)
        activity.startActivity(intent)
        if (!message.isRead) {
            message.read = 1
            recyclerView.adapter?.notifyItemChanged(holder.absoluteAdapterPosition)
        }
    }
}
