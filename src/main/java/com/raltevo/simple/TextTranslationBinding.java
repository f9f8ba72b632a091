/*
 * Abstract data-binding base for a layout whose only referenced view is the text-to-speech Lottie
 * animation, which the constructor stores.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class TextTranslationBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView ttsLottieView;

    /**
     * A subclass passes the view it found in its root.
     */
    public TextTranslationBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView ttsLottieView) {
        super(bindingComponent, root, localFieldCount);
        this.ttsLottieView = ttsLottieView;
    }
}
