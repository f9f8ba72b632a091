/*
 * Holds font lookup state for a Lottie drawable: two typeface maps, a reusable pair key, the font
 * file extension and an optional FontAssetDelegate. The constructor gets an AssetManager from the
 * view's context, but only when the drawable callback is a View.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class FontManager {

    public final MutablePair<String> fontFamilyKey = new MutablePair<>();
    public final Map<MutablePair<String>, Typeface> typefaceCache = new HashMap<>();
    public final Map<String, Typeface> typefaceByName = new HashMap<>();
    public final AssetManager assetManager;
    /**
     * Defaults to ".ttf" and is mutable.
     */
    public String fontExtension = ".ttf";

    @Nullable
    public FontAssetDelegate textDelegate;

    public FontManager(Drawable.Callback callback,
                       @Nullable FontAssetDelegate delegate) {
        this.textDelegate = delegate;

        // Without a View there is no context, so assetManager stays null after a warning is
        // logged. textDelegate has already been set by this point.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
            return;
        }

        Context context = ((View) callback).getContext();
        assetManager = context.getAssets();
    }
}
