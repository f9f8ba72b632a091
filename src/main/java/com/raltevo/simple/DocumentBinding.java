/*
 * Abstract holder of a screen's views: a title bar with back, language and select controls, an
 * animation view, a list, an empty-state layout, a loading layout and a history button. The
 * constructor stores each view in a public final field for subclasses that find them in an
 * inflated layout. It binds no data itself and hands localFieldCount to ViewDataBinding unchanged.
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

public abstract class DocumentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView languageName;
    @NonNull
    public final AppCompatTextView languageView;
    @NonNull
    public final AppCompatTextView selectButton;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final FrameLayout loadingLayout;
    @NonNull
    public final AppCompatTextView historyButton;

    /**
     * Arguments arrive in field order; subclasses must keep it, since several share the
     * AppCompatTextView type and a swap would still compile.
     */
    public DocumentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout titleBar, AppCompatImageView backButton, AppCompatTextView languageName, AppCompatTextView languageView, AppCompatTextView selectButton, LottieAnimationView lottieView, RecyclerView recyclerView, LinearLayout emptyLayout, FrameLayout loadingLayout, AppCompatTextView historyButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.languageName = languageName;
        this.languageView = languageView;
        this.selectButton = selectButton;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.loadingLayout = loadingLayout;
        this.historyButton = historyButton;
    }
}
