/*
 * Loads a drawable resource into an ImageView through the caller's Glide RequestManager, so the
 * request is tied to that manager.
 */
package com.raltevo.simple

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager

/**
 * Loads the app's images through Glide.
 */
object ImageLoader {
    @JvmStatic
    fun loadDrawable(@DrawableRes resId: Int, requestManager: RequestManager, imageView: ImageView) {
        requestManager.load(resId).into(imageView)
    }
}
