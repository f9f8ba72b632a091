/*
 * Binds the largest layout here: a title bar with back and forward buttons, a URL input row, a
 * banner, a progress bar, the web content area, a loading overlay, a popup with source and target
 * RecyclerViews, and a language panel with swap, mic and hide controls. mapBindings collects
 * twenty-seven views with ids plus the ConstraintLayout root into 28 slots. The private
 * constructor casts each slot in order and passes it to ActivityBinding3, with the root last. It
 * then clears the root tag, attaches the binding and requests a rebind. With no variables or
 * observed fields, mDirtyFlags is the only state.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.realtime.translator.R;

public class ActivityWebpageTransBinding extends ActivityBinding3 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slots run from 1 to 27 in the same order the private constructor passes them. Adding an
        // id means giving it a slot here, growing the mapBindings size and inserting its cast at
        // the matching position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.forwardButton, 3);
        sViewsWithIds.put(R.id.urlInput, 4);
        sViewsWithIds.put(R.id.inputEditText, 5);
        sViewsWithIds.put(R.id.clearButton, 6);
        sViewsWithIds.put(R.id.cancelButton, 7);
        sViewsWithIds.put(R.id.translateButton, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.closeBannerButton, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.contentLayout, 12);
        sViewsWithIds.put(R.id.webContainer, 13);
        sViewsWithIds.put(R.id.contentView, 14);
        sViewsWithIds.put(R.id.searchEditText, 15);
        sViewsWithIds.put(R.id.loadingContainer, 16);
        sViewsWithIds.put(R.id.loadingView, 17);
        sViewsWithIds.put(R.id.popupView, 18);
        sViewsWithIds.put(R.id.sourceRecycler, 19);
        sViewsWithIds.put(R.id.targetRecycler, 20);
        sViewsWithIds.put(R.id.panelView, 21);
        sViewsWithIds.put(R.id.sourceLangLabel, 22);
        sViewsWithIds.put(R.id.swapLangButton, 23);
        sViewsWithIds.put(R.id.targetLangLabel, 24);
        sViewsWithIds.put(R.id.micButton, 25);
        sViewsWithIds.put(R.id.hideButton, 26);
        sViewsWithIds.put(R.id.hideLabel, 27);
    }

    public ActivityWebpageTransBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is 27 ids plus root slot 0; the private constructor reads up to bindings[27].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private ActivityWebpageTransBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's actual view type. For example, searchEditText (slot
        // 15) is taken as an AppCompatTextView and loadingView (slot 17) as a ProgressBar.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (LinearLayout) bindings[4], (AppCompatEditText) bindings[5], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (LinearLayout) bindings[9], (AppCompatImageView) bindings[10], (ProgressBar) bindings[11], (FrameLayout) bindings[12], (FrameLayout) bindings[13], (LinearLayout) bindings[14], (AppCompatTextView) bindings[15], (FrameLayout) bindings[16], (ProgressBar) bindings[17], (LinearLayout) bindings[18], (RecyclerView) bindings[19], (RecyclerView) bindings[20], (LinearLayout) bindings[21], (AppCompatTextView) bindings[22], (AppCompatImageView) bindings[23], (AppCompatTextView) bindings[24], (AppCompatImageView) bindings[25], (AppCompatImageView) bindings[26], (AppCompatTextView) bindings[27], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the pass that calls executeBindings; hasPendingBindings reports true until
        // that pass runs.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
