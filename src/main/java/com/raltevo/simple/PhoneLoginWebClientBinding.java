/*
 * Holds the agreement page's views: a root constraint layout with a toolbar, back button, title,
 * progress bar and a frame for the web content. The object is built once from views already found,
 * and getRoot returns the root.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_pl_web_client (the phone-login agreement page), built by
 * ViewBindingProvider from views it looks up by id.
 */
public final class PhoneLoginWebClientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final AppCompatTextView tvWebTitle;
    @NonNull
    public final FrameLayout webContent;

    /**
     * Public, so code outside the class can build the binding directly from views it has found.
     * The arguments are stored exactly as passed.
     */
    public PhoneLoginWebClientBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back, @NonNull ProgressBar progress, @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tvWebTitle, @NonNull FrameLayout webContent) {
        this.rootView = rootView;
        this.back = back;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tvWebTitle = tvWebTitle;
        this.webContent = webContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same root view that was given at construction. It is what the screen sets as
        // its content.
        return rootView;
    }
}
