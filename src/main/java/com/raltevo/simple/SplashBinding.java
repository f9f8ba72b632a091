/*
 * Abstract data binding base for the splash layout, holding a non-null reference to its
 * SplashLottieView for subclasses and callers.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.widget.SplashLottieView;

public abstract class SplashBinding extends ViewDataBinding {
    @NonNull
    public final SplashLottieView splashLottieView;

    public SplashBinding(Object obj, View view, int i, SplashLottieView splashLottieView) {
        super(obj, view, i);
        this.splashLottieView = splashLottieView;
    }
}
