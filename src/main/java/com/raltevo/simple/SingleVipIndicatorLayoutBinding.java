/*
 * Binds a LinearLayout holding four indicator views and no variables, so binding only tracks a
 * dirty flag. The constructor collects the views by id, hands them to the superclass and schedules
 * a first rebind; executeBindings then only clears the flag.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class SingleVipIndicatorLayoutBinding extends VipIndicatorBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot, 1 to 4, of the bindings array that mapBindings fills; slot 0 is
        // the root LinearLayout.
        sViewsWithIds.put(R.id.indicatorFirst, 1);
        sViewsWithIds.put(R.id.indicatorSecond, 2);
        sViewsWithIds.put(R.id.indicatorThird, 3);
        sViewsWithIds.put(R.id.indicatorFourth, 4);
    }

    public SingleVipIndicatorLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SingleVipIndicatorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four indicator views are passed twice, in the same order, so both groups of
        // superclass parameters get the same views.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with flag 1 and asks for a rebind, so hasPendingBindings stays
        // true until executeBindings runs.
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
        // Accepts any variable id and ignores the value.
        return true;
    }
}
