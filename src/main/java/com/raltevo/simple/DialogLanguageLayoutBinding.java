/*
 * Finds the thirteen views of an inflated layout once and hands them, as typed references, to
 * DialogLanguageViews. sViewsWithIds maps each view id to a slot from 1 to 13. The public
 * constructor has mapBindings fill a 14-slot array, with slot 0 as the root, and the private one
 * casts each slot to its view type in the order the base constructor takes them. Nothing is bound
 * to data, so mDirtyFlags only records a requested rebind, which executeBindings clears.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public class DialogLanguageLayoutBinding extends DialogLanguageViews {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Each slot number must match the index cast below. Changing one without the other passes
        // the wrong view to a field or makes the cast fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.searchBar_, 4);
        sViewsWithIds.put(R.id.searchInput, 5);
        sViewsWithIds.put(R.id.clearButton, 6);
        sViewsWithIds.put(R.id.cancelText, 7);
        sViewsWithIds.put(R.id.editText, 8);
        sViewsWithIds.put(R.id.contentContainer, 9);
        sViewsWithIds.put(R.id.recyclerList, 10);
        sViewsWithIds.put(R.id.errorLayout, 11);
        sViewsWithIds.put(R.id.errorImage, 12);
        sViewsWithIds.put(R.id.actionText, 13);
    }

    public DialogLanguageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private DialogLanguageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (AppCompatEditText) bindings[5], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (FrameLayout) bindings[9], (RecyclerView) bindings[10], (LinearLayout) bindings[11], (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[13]);
        // Starts with all bits set until invalidateAll below sets it to 1 and schedules a rebind
        // on this new binding.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root after the root's own tag is cleared.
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
