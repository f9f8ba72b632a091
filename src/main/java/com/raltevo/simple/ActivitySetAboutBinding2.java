/*
 * Creates the about page binding from an inflated layout. mapBindings collects six views with ids
 * plus the root, and the private constructor casts them and passes them to
 * ActivitySetAboutBinding, which routes statusBar on to ActivityMineAboutBinding's root field.
 * Afterwards the root's tag is cleared, this binding is stored on the root and a rebind is
 * requested. There are no variables or observed fields, so the dirty flag is the only state.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class ActivitySetAboutBinding2 extends ActivitySetAboutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.notificationIcon, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
        // statusBar takes slot 6, the last one; with the root at slot 0 the array needs seven
        // slots.
        sViewsWithIds.put(R.id.statusBar, 6);
    }

    public ActivitySetAboutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySetAboutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] is cast only to View, so any view type under that id is accepted; each of
        // the other casts throws if the layout's type differs.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (LinearLayout) bindings[3], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (View) bindings[6]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears the flag that invalidateAll set; no view is touched.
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
