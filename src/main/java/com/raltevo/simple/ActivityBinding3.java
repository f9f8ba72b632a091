/*
 * Holds one layout's views in final fields for a subclass to fill. They include back and forward
 * image buttons, a LinearLayout wrapping an edit text with clear, cancel and translate controls, a
 * banner with a close button, and a progress bar. There are also FrameLayouts for content, web and
 * loading, a popup with source and target RecyclerViews, and a panel with language labels, a swap
 * button, and mic and hide controls. The constructor copies each argument into its field after the
 * library base class takes the component, root and field count.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView forwardButton;
    /**
     * urlInput is the LinearLayout container; the editable text lives in inputEditText.
     */
    @NonNull
    public final LinearLayout urlInput;
    @NonNull
    public final AppCompatEditText inputEditText;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final AppCompatTextView cancelButton;
    @NonNull
    public final AppCompatTextView translateButton;
    @NonNull
    public final LinearLayout banner;
    @NonNull
    public final AppCompatImageView closeBannerButton;
    /**
     * One of two ProgressBar fields; the other is loadingView.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout contentLayout;
    /**
     * No field is a WebView; webContainer is a plain FrameLayout.
     */
    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final AppCompatTextView searchEditText;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LinearLayout popupView;
    /**
     * Two separate RecyclerViews, one for the source side and one for the target side.
     */
    @NonNull
    public final RecyclerView sourceRecycler;
    @NonNull
    public final RecyclerView targetRecycler;
    @NonNull
    public final LinearLayout panelView;
    @NonNull
    public final AppCompatTextView sourceLangLabel;
    @NonNull
    public final AppCompatImageView swapLangButton;
    @NonNull
    public final AppCompatTextView targetLangLabel;
    @NonNull
    public final AppCompatImageView micButton;
    @NonNull
    public final AppCompatImageView hideButton;
    @NonNull
    public final AppCompatTextView hideLabel;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments must follow the field order exactly. Many neighbours share a type, for example
     * backButton and forwardButton are both AppCompatImageView, and contentLayout and webContainer
     * are both FrameLayout. A swapped pair therefore still compiles but puts views into the wrong
     * fields.
     */
    public ActivityBinding3(Object bindingComponent, View root, int localFieldCount, LinearLayout titleView, AppCompatImageView backButton, AppCompatImageView forwardButton, LinearLayout urlInput, AppCompatEditText inputEditText, AppCompatImageView clearButton, AppCompatTextView cancelButton, AppCompatTextView translateButton, LinearLayout banner, AppCompatImageView closeBannerButton, ProgressBar progressBar, FrameLayout contentLayout, FrameLayout webContainer, LinearLayout contentView, AppCompatTextView searchEditText, FrameLayout loadingContainer, ProgressBar loadingView, LinearLayout popupView, RecyclerView sourceRecycler, RecyclerView targetRecycler, LinearLayout panelView, AppCompatTextView sourceLangLabel, AppCompatImageView swapLangButton, AppCompatTextView targetLangLabel, AppCompatImageView micButton, AppCompatImageView hideButton, AppCompatTextView hideLabel, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.urlInput = urlInput;
        this.inputEditText = inputEditText;
        this.clearButton = clearButton;
        this.cancelButton = cancelButton;
        this.translateButton = translateButton;
        this.banner = banner;
        this.closeBannerButton = closeBannerButton;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.webContainer = webContainer;
        this.contentView = contentView;
        this.searchEditText = searchEditText;
        this.loadingContainer = loadingContainer;
        this.loadingView = loadingView;
        this.popupView = popupView;
        this.sourceRecycler = sourceRecycler;
        this.targetRecycler = targetRecycler;
        this.panelView = panelView;
        this.sourceLangLabel = sourceLangLabel;
        this.swapLangButton = swapLangButton;
        this.targetLangLabel = targetLangLabel;
        this.micButton = micButton;
        this.hideButton = hideButton;
        this.hideLabel = hideLabel;
        this.rootLayout = rootLayout;
    }
}
