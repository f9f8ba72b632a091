/*
 * Holds five views of a web page screen as public final fields: back button, title, progress bar,
 * web container and root layout. The class is abstract and only stores what its constructor
 * receives, after passing the first three arguments to ViewDataBinding.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebClientBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout webContainer;
    /**
     * ActivityWebClientBinding2 fills this with the layout's root ConstraintLayout from slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityWebClientBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, AppCompatTextView titleText, ProgressBar progressBar, FrameLayout webContainer, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.webContainer = webContainer;
        this.rootLayout = rootLayout;
    }
}
