/*
 * Drives a banner that appears to scroll without end. It reports Int.MAX_VALUE items, maps each
 * position onto the four drawables by modulo, and loads the chosen drawable into the holder's
 * image view with Glide.
 */
package com.raltevo.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.realtime.translator.R

class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The modulo in onBindViewHolder cycles through this list in order.
     */
    private val bannerImages = mutableListOf(
        R.drawable.jun_single_banner_1,
        R.drawable.jun_single_banner_2,
        R.drawable.jun_single_banner_3,
        R.drawable.jun_single_banner_4
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_single_banner_layout, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the layout has no singleBannerIv, the holder is left unbound.
        val imageView = (holder as BannerViewHolder).imageView ?: return

        // For example, position 6 maps to 6 % 4 = 2, which is the third banner.
        Glide.with(imageView.context)
            .load(bannerImages[position % bannerImages.size])
            .into(imageView)
    }

    override fun getItemCount(): Int = Int.MAX_VALUE // 设置为 Int.MAX_VALUE 实现无限循环

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView? = itemView.findViewById(R.id.singleBannerIv)
    }
}
