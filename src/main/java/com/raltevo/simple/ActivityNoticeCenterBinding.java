/*
 * Looks up eight views of an inflated list page (back icon, title text, content area,
 * SmartRefreshLayout, RecyclerView, and empty, error and footer layouts) plus its ConstraintLayout
 * root, and passes them to the ListFragmentBinding constructor. The public constructor collects
 * them with mapBindings; the private one casts the slots, clears the root tag, registers this
 * binding on the root and marks it dirty. With no variables or observed fields, the dirty flag is
 * the only state, and executeBindings simply resets it.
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
import androidx.recyclerview.widget.RecyclerView;
import com.realtime.translator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityNoticeCenterBinding extends ListFragmentBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Ids take slots 1 to 8 of the mapBindings array; slot 0 is kept for the root, which gives
        // nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.emptyLayout, 6);
        sViewsWithIds.put(R.id.errorLayout, 7);
        sViewsWithIds.put(R.id.footerLayout, 8);
    }

    public ActivityNoticeCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityNoticeCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen views come from nine slots: ivBack (slot 1) fills four positions, titleText
        // (slot 2) fills two, and the root (slot 0) fills one. A layout view of another type here
        // throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[1], (SmartRefreshLayout) bindings[4], (RecyclerView) bindings[5], (ConstraintLayout) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[1], (LinearLayout) bindings[6], (LinearLayout) bindings[7]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and schedules one executeBindings pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * True from invalidateAll until the next executeBindings clears the flag.
     */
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
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
