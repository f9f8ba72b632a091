/*
 * Binds a translation history item to a row: it sets the source and target text and shows one of
 * three Lottie indicators by alpha. The loading view shows while downloading, a looping play
 * animation while playing, and the end icon otherwise. Every bound holder is recorded in a set.
 */
package com.raltevo.simple

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import java.util.HashSet

class TextResultAdapter2 : BaseItemAdapter(R.layout.item_layout_text_translation_result) {
    /**
     * Keeps every holder that has been bound. Being a set, it stores a recycled holder only once.
     */
    val boundHolders = HashSet<RecyclerView.ViewHolder>()

    override fun convert(holder: ItemViewHolder, item: Any, position: Int) {
        val bean = item as TextTransHistoryBean
        boundHolders.add(holder)
        holder.setText(R.id.tvSourceContent, bean.srcContent)
        holder.setText(R.id.tvTargetContent, bean.dstContent)

        val bubblePlay = holder.getView(R.id.tv_bubble_play_voice) as LottieAnimationView
        val bubblePlayEnd: ImageView = holder.getView(R.id.tv_bubble_play_voice_end) as LottieAnimationView
        val bubbleLoading: ImageView = holder.getView(R.id.tv_bubble_loading) as LottieAnimationView

        // Downloading wins over playing, so the loading view shows even when isPlaying is also
        // true.
        if (bean.isDowning) {
            bubbleLoading.alpha = 1f
            bubblePlay.alpha = 0f
            bubblePlayEnd.alpha = 0f
        } else {
            bubbleLoading.alpha = 0f
            if (bean.isPlaying) {
                bubblePlay.alpha = 1f
                bubblePlayEnd.alpha = 0f
                // A repeat count of -1 loops the animation until the idle branch cancels it.
                bubblePlay.repeatCount = -1
                bubblePlay.playAnimation()
            } else {
                // Stopping the animation and jumping to the last frame leaves the play view at
                // rest, hidden behind alpha 0 while the end view shows.
                bubblePlay.repeatCount = 0
                bubblePlay.cancelAnimation()
                bubblePlay.progress = 1f
                bubblePlay.alpha = 0f
                bubblePlayEnd.alpha = 1f
            }
        }
    }
}
