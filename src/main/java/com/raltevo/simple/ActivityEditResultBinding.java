/*
 * Abstract holder for seven views of one layout, with no binding logic of its own. It stores the
 * non-null references it is given and passes the binding component, root and local field count up
 * to ViewDataBinding. ActivityEditResultBinding2 does the lookup and calls this constructor with
 * slots 1 to 7 in parameter order.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditResultBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so whatever view sits at this id is accepted without a widget cast.
     */
    @NonNull
    public final View insetsView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView sourceText;
    @NonNull
    public final AppCompatTextView targetText;
    @NonNull
    public final AppCompatTextView actionButtonOne;
    @NonNull
    public final AppCompatTextView actionButtonTwo;
    @NonNull
    public final AppCompatTextView actionButtonThree;

    public ActivityEditResultBinding(Object bindingComponent, View root, int localFieldCount, View insetsView, AppCompatImageView backButton, AppCompatTextView sourceText, AppCompatTextView targetText, AppCompatTextView actionButtonOne, AppCompatTextView actionButtonTwo, AppCompatTextView actionButtonThree) {
        super(bindingComponent, root, localFieldCount);
        this.insetsView = insetsView;
        this.backButton = backButton;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.actionButtonOne = actionButtonOne;
        this.actionButtonTwo = actionButtonTwo;
        this.actionButtonThree = actionButtonThree;
    }
}
