/*
 * Base binding for a screen showing a source and a target text. It holds image buttons for back,
 * copy, landscape and collect, a collect icon, two Lottie animation views and the root
 * ConstraintLayout. A subclass finds the views and passes them in, and each one lands in a final
 * field after the library base class takes the component, root and field count.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityCollectAndHistoryResultBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView collectIcon;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView sourceText;
    @NonNull
    public final AppCompatTextView targetText;
    @NonNull
    public final AppCompatImageView copyButton;
    @NonNull
    public final AppCompatImageView landscapeButton;
    @NonNull
    public final AppCompatImageView collectButton;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final LottieAnimationView bottomAnimation;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Most parameters share the AppCompatImageView or AppCompatTextView type, so swapping two
     * still compiles; only the argument order decides which field gets which view.
     */
    public ActivityCollectAndHistoryResultBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView collectIcon, AppCompatImageView backButton, AppCompatTextView sourceText, AppCompatTextView targetText, AppCompatImageView copyButton, AppCompatImageView landscapeButton, AppCompatImageView collectButton, LottieAnimationView loadingAnimation, LottieAnimationView bottomAnimation, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.collectIcon = collectIcon;
        this.backButton = backButton;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.copyButton = copyButton;
        this.landscapeButton = landscapeButton;
        this.collectButton = collectButton;
        this.loadingAnimation = loadingAnimation;
        this.bottomAnimation = bottomAnimation;
        this.rootLayout = rootLayout;
    }
}
