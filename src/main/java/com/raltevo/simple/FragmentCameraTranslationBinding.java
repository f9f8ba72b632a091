/*
 * Holds the views of one screen as final fields: a title bar with close, language and swap
 * controls, an overlay container with an included preview binding, and album and capture buttons.
 * A subclass resolves the views and passes them to the constructor, which stores each one in the
 * field of the same name.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCameraTranslationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView sourceLangText;
    @NonNull
    public final AppCompatImageView swapButton;
    @NonNull
    public final AppCompatTextView targetLangText;
    @NonNull
    public final FrameLayout overlayView;
    /**
     * overlay is a nested binding for an included layout, not a view; overlayView is the separate
     * FrameLayout.
     */
    @NonNull
    public final LayoutCameraTranslatorPreviewBinding overlay;
    @NonNull
    public final AppCompatImageView albumButton;
    @NonNull
    public final AppCompatImageView captureButton;

    /**
     * Arguments are stored in order without checks. sourceLangText and targetLangText share a
     * type, so swapping them would still compile.
     */
    public FragmentCameraTranslationBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout titleBar, AppCompatImageView closeButton, AppCompatTextView sourceLangText, AppCompatImageView swapButton, AppCompatTextView targetLangText, FrameLayout overlayView, LayoutCameraTranslatorPreviewBinding overlay, AppCompatImageView albumButton, AppCompatImageView captureButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.closeButton = closeButton;
        this.sourceLangText = sourceLangText;
        this.swapButton = swapButton;
        this.targetLangText = targetLangText;
        this.overlayView = overlayView;
        this.overlay = overlay;
        this.albumButton = albumButton;
        this.captureButton = captureButton;
    }
}
