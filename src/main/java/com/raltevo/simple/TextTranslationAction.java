/*
 * Abstract data-binding base for the camera result layout, holding typed references to its views.
 * A subclass finds the views and passes them to the constructor, which stores each one and exposes
 * the included result layout under two field names.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The camera result page: its top bar (back, language swap, source and target language) and the
 * included result overlay, which code reads as overlay.
 */
public abstract class TextTranslationAction extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView cameraResultIvBack;
    @NonNull
    public final AppCompatImageView cameraResultIvChange;
    @NonNull
    public final ConstraintLayout cameraResultTopArea;
    @NonNull
    public final AppCompatTextView cameraResultTvSource;
    @NonNull
    public final AppCompatTextView cameraResultTvTarget;
    /**
     * Binding of the included result layout; the overlay field below holds the same object.
     */
    @NonNull
    public final LayoutCameraTranslatorResultBinding layoutCameraTranslatorResult;
    @NonNull
    public final OverlayLayoutBinding overlay;

    /**
     * Subclasses pass views already found in the inflated root; localFieldCount goes to
     * ViewDataBinding, which tracks that many observable fields.
     */
    public TextTranslationAction(Object bindingComponent, View root, int localFieldCount, AppCompatImageView cameraResultIvBack, AppCompatImageView cameraResultIvChange, ConstraintLayout cameraResultTopArea, AppCompatTextView cameraResultTvSource, AppCompatTextView cameraResultTvTarget, LayoutCameraTranslatorResultBinding layoutCameraTranslatorResult) {
        super(bindingComponent, root, localFieldCount);
        this.cameraResultIvBack = cameraResultIvBack;
        this.cameraResultIvChange = cameraResultIvChange;
        this.cameraResultTopArea = cameraResultTopArea;
        this.cameraResultTvSource = cameraResultTvSource;
        this.cameraResultTvTarget = cameraResultTvTarget;
        this.layoutCameraTranslatorResult = layoutCameraTranslatorResult;
        // Same instance as layoutCameraTranslatorResult, so changes made through either field
        // reach one binding.
        this.overlay = layoutCameraTranslatorResult;
    }
}
