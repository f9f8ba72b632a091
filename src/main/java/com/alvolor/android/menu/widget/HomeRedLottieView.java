package com.alvolor.android.menu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.simple.BoldTypefaceProvider;

/**
 * The Lottie button of the purchase pages and the red packet; code swaps its texts with a TextDelegate.
 * Text layers are drawn in the system bold font (the app ships no font assets) unless code sets
 * another FontAssetDelegate.
 */
public class HomeRedLottieView extends LottieAnimationView {

    private static final FontAssetDelegate SYSTEM_BOLD = new BoldTypefaceProvider();

    public HomeRedLottieView(Context context) {
        super(context);
        setFontAssetDelegate(SYSTEM_BOLD);
    }

    public HomeRedLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontAssetDelegate(SYSTEM_BOLD);
    }

    public HomeRedLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFontAssetDelegate(SYSTEM_BOLD);
    }
}
