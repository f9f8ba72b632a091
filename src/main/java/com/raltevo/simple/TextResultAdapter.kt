/*
 * Binds text translation records, showing the source and target text. The item's state decides
 * which of three voice animations is visible.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import java.util.HashSet

class TextResultAdapter : BaseItemAdapter(R.layout.item_layout_text_translation_result) {
    /**
     * Every bound holder is collected here. The HashSet stops a rebound holder from being stored
     * twice.
     */
    val viewHolders = HashSet<RecyclerView.ViewHolder>()

    override fun convert(holder: ItemViewHolder, item: Any, position: Int) {
        val item = item as TextTransCollectBean
        viewHolders.add(holder)
        holder.setText(R.id.tvSourceContent,  item.srcContent)
        holder.setText(R.id.tvTargetContent, item.dstContent)
        // 背景播放动画
        val laPlay = holder.getView(R.id.tv_bubble_play_voice) as LottieAnimationView
        val imPlayEnd = holder.getView(R.id.tv_bubble_play_voice_end) as LottieAnimationView
        val laVoiceLoading = holder.getView(R.id.tv_bubble_loading) as LottieAnimationView
        // Exactly one overlay gets alpha 1: loading while downloading, the looping play animation
        // while playing, and the end icon otherwise.
        if (item.isDowning()) {
            laVoiceLoading.alpha = 1f
            laPlay.alpha = 0f
            imPlayEnd.alpha = 0f
        } else {
            laVoiceLoading.alpha = 0f
            if (item.isPlaying()) {
                laPlay.alpha = 1f
                imPlayEnd.alpha = 0f
                laPlay.repeatCount = ValueAnimator.INFINITE
                laPlay.playAnimation()
            } else {
                // Stopping resets repeatCount and sets progress to 1, so a reused view does not
                // keep looping.
                laPlay.apply {
                    repeatCount = 0
                    cancelAnimation()
                    progress = 1f
                    alpha = 0f
                }
                imPlayEnd.alpha = 1f
            }
        }
    }
}
