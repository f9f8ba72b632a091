/*
 * Holds a Lottie drawable's image assets by id and lets callers attach a bitmap to one of them.
 * The constructor normalizes the images folder and takes its Context from the callback when that
 * callback is a View. Otherwise it keeps a new empty map, a null context and no delegate, ignoring
 * the map and delegate passed in. updateBitmap serializes its writes through one lock shared by
 * every instance.
 */
package com.raltevo.simple;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager {
    public static final Object LOCK = new Object();
    public final Context context;
    public final Map<String, LottieImageAsset> imageAssets;
    public final String imageAssetsFolder;
    @Nullable public ImageAssetDelegate imageAssetDelegate;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder,
                             ImageAssetDelegate delegate, Map<String, LottieImageAsset> imageAssets) {

        // Make sure a non-empty folder path ends with '/'.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            // For example "images" becomes "images/"; a null or empty folder is stored unchanged.
            imagesFolder += '/';
        }
        this.imageAssetsFolder = imagesFolder;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            this.context = null;
            return;
        }
        context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
        this.imageAssetDelegate = delegate;
    }

    /**
     * id must be a key of imageAssets. The bitmap passed in, which may be null, is set on that
     * asset and returned unchanged.
     */
    public final Bitmap updateBitmap(String id, @Nullable Bitmap bitmap) {
        synchronized (LOCK) {
            imageAssets.get(id).setBitmap(bitmap);
            return bitmap;
        }
    }
}
