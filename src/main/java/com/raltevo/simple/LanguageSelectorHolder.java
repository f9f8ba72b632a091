/*
 * Holds the views of one layout as public final fields, each handed to the constructor once and
 * never reassigned. The class is abstract: a subclass finds the views in the inflated layout,
 * passes them in, and supplies the binding methods that ViewDataBinding leaves open. Screens then
 * reach the views through these fields instead of looking them up by id.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class LanguageSelectorHolder extends ViewDataBinding {
    @NonNull
    public final View insetsView;
    @NonNull
    public final LinearLayout titleView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView languageText;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView sourceView;
    @NonNull
    public final AppCompatTextView targetView;
    @NonNull
    public final AppCompatTextView hintView;
    @NonNull
    public final View group1;
    @NonNull
    public final View group2;
    /**
     * A nested binding of an included layout, so that layout's own views are reached through
     * controlBar and not as fields here.
     */
    @NonNull
    public final LayoutSimEditBottomBinding controlBar;
    @NonNull
    public final AppCompatTextView sourceLabel;
    @NonNull
    public final AppCompatTextView targetLabel;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final AppCompatImageView micButton;

    /**
     * The first three arguments go to ViewDataBinding. Every other argument is stored unchanged in
     * the field of the same name, so a subclass must pass the views in exactly this order.
     */
    public LanguageSelectorHolder(Object bindingComponent, View root, int localFieldCount, View insetsView, LinearLayout titleView, AppCompatImageView backButton, AppCompatTextView languageText, FrameLayout contentLayout, RecyclerView recyclerView, LinearLayout container, AppCompatTextView sourceView, AppCompatTextView targetView, AppCompatTextView hintView, View group1, View group2, LayoutSimEditBottomBinding controlBar, AppCompatTextView sourceLabel, AppCompatTextView targetLabel, LottieAnimationView lottieView, AppCompatImageView micButton) {
        super(bindingComponent, root, localFieldCount);
        this.insetsView = insetsView;
        this.titleView = titleView;
        this.backButton = backButton;
        this.languageText = languageText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.container = container;
        this.sourceView = sourceView;
        this.targetView = targetView;
        this.hintView = hintView;
        this.group1 = group1;
        this.group2 = group2;
        this.controlBar = controlBar;
        this.sourceLabel = sourceLabel;
        this.targetLabel = targetLabel;
        this.lottieView = lottieView;
        this.micButton = micButton;
    }
}
