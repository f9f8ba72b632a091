/*
 * Shows voice translation messages in a RecyclerView, inflating a left or right bubble layout
 * according to each message's isLeft flag. Both holder kinds share MessageViewHolder, which fills
 * in the source and destination text and picks the loading, playing or end animation from the
 * message's download and play flags. Each bind records the holder in a set, attaches click and
 * long-click handlers built from that message and holder, and copies the adapter's current
 * listener onto the holder.
 */
package com.raltevo.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.VoiceTransBean

/**
 * 语音翻译消息列表的适配器
 */
class VoiceTransAdapter(val mContext: Context) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * A set stores each holder object once, even when that holder is rebound to other positions.
     */
    val holders = HashSet<ViewHolder>()
    /**
     * Public list that backs the count, the view types and binding; the adapter reads it by
     * position and keeps no copy of its own.
     */
    val messages: MutableList<VoiceTransBean> = ArrayList()

    /**
     * 条目点击监听
     */
    var listener: VoiceItemListener? = null

    /**
     * 语音条目监听接口
     */
    interface VoiceItemListener {

        /**
         * 语音 item 被点击
         */
        fun onItemClick(position: Int, messageBean: VoiceTransBean?)

        /**
         * 语音 item 长按
         */
        fun onItemLongClick(root: View, messageBean: VoiceTransBean, position: Int)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * item 的类型，1 - 表示左侧布局；2 - 表示右侧布局
     *
     * @param position 索引
     * @return 返回 item 布局类型
     */
    override fun getItemViewType(position: Int): Int {
        val bean = messages[position]
        return if (bean.isLeft) 1 else 2
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holders.add(holder)
        val structure = holder as MessageViewHolder
        val bean = messages[position]
        structure.setMessage(bean)
        // Both handlers are created anew on every bind, so they capture the bean and holder for
        // this position rather than a recycled one.
        structure.clickView.setOnClickListener(ClickHandler2(bean, holder))
        // 长按监听
        structure.itemView.setOnLongClickListener(LongClickHandler(holder, bean))
        // 监听
        structure.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var holder: MessageViewHolder
        // viewType comes from getItemViewType: 1 inflates the left layout, and any other value
        // inflates the right one.
        if (viewType == 1) {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_voice_left_layout, parent, false)
            holder = LeftViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_voice_right_layout, parent, false)
            holder = RightViewHolder(view)
        }
        return holder
    }

    /**
     * 左侧布局的 VH
     */
    class LeftViewHolder(itemView: View) : MessageViewHolder(itemView)

    /**
     * 右侧布局的 VH
     */
    class RightViewHolder(itemView: View) : MessageViewHolder(itemView)

    /**
     * 通用的 VH
     */
    open class MessageViewHolder(itemView: View) : ViewHolder(itemView) {
        val srcText: TextView = itemView.findViewById(R.id.tv_src_text)
        val rootLayout: LinearLayout = itemView.findViewById(R.id.ll_adapter_root)
        val dstText: TextView = itemView.findViewById(R.id.tv_dst_text)
        val playingAnim: LottieAnimationView =
            itemView.findViewById(R.id.tv_bubble_play_voice)
        val endAnim: LottieAnimationView =
            itemView.findViewById(R.id.tv_bubble_play_voice_end)
        val loadingAnim: LottieAnimationView = itemView.findViewById(R.id.tv_bubble_loading)
        val clickView: View = itemView.findViewById(R.id.view_click)

        var listener: VoiceItemListener? = null

        /**
         * 设置消息
         */
        fun setMessage(data: VoiceTransBean) {
            srcText.text = data.srcContent
            dstText.text = data.dstContent

            // While downloading, only the loading animation shows. Otherwise a playing message
            // loops playingAnim (repeatCount -1 repeats without end), and a stopped one cancels
            // it, moves it to its last frame and shows the end animation.
            if (data.isDowning) {
                // Animations are hidden by alpha, not visibility, so hidden ones keep their space
                // in the layout.
                loadingAnim.alpha = 1f
                playingAnim.alpha = 0f
                endAnim.alpha = 0f
            } else {
                loadingAnim.alpha = 0f
                if (data.isPlaying) {
                    playingAnim.alpha = 1f
                    endAnim.alpha = 0f
                    playingAnim.repeatCount = -1
                    playingAnim.playAnimation()
                } else {
                    playingAnim.repeatCount = 0
                    playingAnim.cancelAnimation()
                    playingAnim.progress = 1f
                    playingAnim.alpha = 0f
                    endAnim.alpha = 1f
                }
            }
        }

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }

}
