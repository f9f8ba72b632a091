package com.alvolor.android.menu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The Lottie button of the purchase pages and the red packet; code swaps its texts with a TextDelegate.
 */
public class HomeRedLottieView extends LottieAnimationView {

    public HomeRedLottieView(Context context) {
        super(context);
    }

    public HomeRedLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRedLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
