/*
 * Binds the back button, tab layout and view pager under a ConstraintLayout root into the fields
 * of LayoutBinding. mapBindings fills a four-slot array whose slot 0 is the root. The root view
 * itself is passed twice to the parent constructor, filling two ConstraintLayout parameters. With
 * no variables or observed fields, the flag methods only track whether the first bind has run.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.realtime.translator.R;

public class FragmentHomeLayoutBinding extends LayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public FragmentHomeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentHomeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is given in the second and fourth view positions, so both of those LayoutBinding
        // fields refer to the same root view; the other views come from slots 1, 2 and 3.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (TabLayout) bindings[2], (ConstraintLayout) bindings[0], (ViewPager2) bindings[3]);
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
        // No field is observed, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
