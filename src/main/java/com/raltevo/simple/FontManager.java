package com.raltevo.simple;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class FontManager {

    public final MutableKey<String> fontFamilyKey = new MutableKey<>();
    public final Map<MutableKey<String>, Typeface> typefaceCache = new HashMap<>();
    public final Map<String, Typeface> typefaceByName = new HashMap<>();
    public final AssetManager assetManager;
    public String fontExtension = ".ttf";

    @Nullable
    public FontDelegate textDelegate;

    public FontManager(Drawable.Callback callback,
                       @Nullable FontDelegate delegate) {
        // The delegate is stored even when the callback is not a View.
        this.textDelegate = delegate;

        // Assets are reached only through a View's Context; otherwise a warning is logged and
        // assetManager stays null.
        if (!(callback instanceof View)) {
            LottieLog.warning("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
            return;
        }

        Context context = ((View) callback).getContext();
        assetManager = context.getAssets();
    }
}
