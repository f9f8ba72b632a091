/*
 * Abstract holder of thirteen typed view references, which a concrete binding passes in after
 * finding them in an inflated layout; code that uses the dialog reads these public fields
 * directly. All are final and set only in the constructor, so a binding keeps the same views for
 * its whole life.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Extends ViewDataBinding, so it also carries that class's root view and rebind scheduling.
 */
public abstract class DialogLanguageViews extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout searchBar_;
    /**
     * By its type, the only editable view of the thirteen.
     */
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView editText;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final AppCompatImageView errorImage;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Stores each argument unchanged in the field of the same name. The subclass passes them in
     * its slot order 1 to 13, so the two orders must agree.
     */
    public DialogLanguageViews(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatImageView closeButton, LinearLayout contentLayout, LinearLayout searchBar_, AppCompatEditText searchInput, AppCompatImageView clearButton, AppCompatTextView cancelText, AppCompatTextView editText, FrameLayout contentContainer, RecyclerView recyclerList, LinearLayout errorLayout, AppCompatImageView errorImage, AppCompatTextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.searchBar_ = searchBar_;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.cancelText = cancelText;
        this.editText = editText;
        this.contentContainer = contentContainer;
        this.recyclerList = recyclerList;
        this.errorLayout = errorLayout;
        this.errorImage = errorImage;
        this.actionText = actionText;
    }
}
