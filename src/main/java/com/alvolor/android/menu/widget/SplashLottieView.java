/*
 * A LottieAnimationView subclass whose three constructors only forward to the superclass, so
 * loading, playback and end-of-animation handling come from LottieAnimationView and whatever its
 * callers set.
 */
package com.alvolor.android.menu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The splash animation; SplashActivity moves on when it ends.
 */
public class SplashLottieView extends LottieAnimationView {

    public SplashLottieView(Context context) {
        super(context);
    }

    public SplashLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
