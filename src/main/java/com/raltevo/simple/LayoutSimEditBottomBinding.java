/*
 * Binds a layout given as an array of root views: the first entry is passed on as the main root,
 * and the view mapped to slot 0 is a LinearLayout. Three text views, sourceButton, swapButton and
 * targetButton, become final fields. The array form of mapBindings fills a four-slot array from
 * the roots, and setRootTag links each root to this binding. As no variables exist,
 * executeBindings only clears mDirtyFlags.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class LayoutSimEditBottomBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView sourceButton;
    @NonNull
    public final AppCompatTextView swapButton;
    @NonNull
    public final AppCompatTextView targetButton;

    private LayoutSimEditBottomBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView sourceButton, AppCompatTextView swapButton, AppCompatTextView targetButton) {
        super(bindingComponent, root, localFieldCount);
        this.sourceButton = sourceButton;
        this.swapButton = swapButton;
        this.targetButton = targetButton;
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sourceButton, 1);
        sViewsWithIds.put(R.id.swapButton, 2);
        sViewsWithIds.put(R.id.targetButton, 3);
    }

    public LayoutSimEditBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // There are 4 slots: the LinearLayout in 0, then the three buttons in 1 to 3 as
        // sViewsWithIds lists them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutSimEditBottomBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] is read here, so the array must hold at least one view; an empty array throws
        // ArrayIndexOutOfBoundsException.
        this(bindingComponent, root[0], 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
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
