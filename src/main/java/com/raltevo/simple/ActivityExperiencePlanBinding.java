/*
 * Binds a layout whose ConstraintLayout root holds a back button and a checkBox image, both found
 * by id through mapBindings. The checkBox view is handed to the ExperiencePlanBinding constructor
 * as ivSwitch and is also stored in this class's checkBox field, so both names point at one view.
 * No expressions are bound; mDirtyFlags only tracks a pending rebind.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class ActivityExperiencePlanBinding extends ExperiencePlanBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView checkBox;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameters after localFieldCount arrive in the order the array constructor casts them:
     * switch, back button, check box, root.
     */
    private ActivityExperiencePlanBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivSwitch, AppCompatImageView backButton, AppCompatImageView checkBox, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount, ivSwitch);
        this.backButton = backButton;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Only two ids are mapped, to slots 1 and 2. Slot 0 is the root, which gives the array
        // length of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
    }

    public ActivityExperiencePlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityExperiencePlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 fills both ivSwitch and checkBox. Slot 0, the root, becomes rootLayout and also
        // has its tag cleared below.
        this(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0]);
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
