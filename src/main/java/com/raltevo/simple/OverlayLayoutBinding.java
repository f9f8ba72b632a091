/*
 * Holds the overlay layout's views for data binding: a text view for the result and the background
 * layout, both given at construction and marked non-null.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView resultText;
    @NonNull
    public final ConstraintLayout background;

    public OverlayLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView resultText, ConstraintLayout background) {
        // The base class gets only the root and field count; the two views are kept in this
        // class's own public fields.
        super(bindingComponent, root, localFieldCount);
        this.resultText = resultText;
        this.background = background;
    }
}
