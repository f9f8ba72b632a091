/*
 * Binds the views of a pay item layout. A static table maps view ids to array slots, and
 * mapBindings fills a 10-slot array from the root. The private constructor then hands those views
 * to the superclass by slot. No variables are bound, so the dirty flag records only whether
 * invalidateAll has been called since the last executeBindings.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.realtime.translator.R;
import com.alvolor.android.menu.widget.FontTextview;

public class PayItemBinding extends BasePayItemBinding {

    /**
     * Ids map to slots 1 to 9; slot 0 is not in this table but is still read by the constructor as
     * a ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap;
    /**
     * Set to -1 while constructing, 1 after invalidateAll and 0 after executeBindings; any nonzero
     * value means bindings are pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.cl_item_root, 1);
        sparseIntArray.put(R.id.tv_item_pay_title, 2);
        sparseIntArray.put(R.id.tv_item_pay_tag, 3);
        sparseIntArray.put(R.id.tv_item_pay_price, 4);
        sparseIntArray.put(R.id.multipleTvSuffix, 5);
        sparseIntArray.put(R.id.bottomPayInfoPlaceholder, 6);
        sparseIntArray.put(R.id.tvItemBottomPrice, 7);
        sparseIntArray.put(R.id.multipleTvCountDownTime, 8);
        sparseIntArray.put(R.id.tv_pay_way_info, 9);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the localFieldCount of 0 given to the superclass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value, so callers always see success.
        return true;
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        // The count 10 covers slots 0 through 9 read by the constructor.
        return ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIdMap);
    }

    public PayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    // Views are mapped once and handed to the superclass by index.
    private PayItemBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        super(bindingComponent, root, 0, (View) boundViews[6], (ConstraintLayout) boundViews[1], (ConstraintLayout) boundViews[0], (FontTextview) boundViews[8], (TextView) boundViews[5], (AppCompatTextView) boundViews[7], (FontTextview) boundViews[4], (FontTextview) boundViews[3], (AppCompatTextView) boundViews[2], (AppCompatTextView) boundViews[9]);
        this.mDirtyFlags = -1L;
        rootLayout.setTag(null);
        // setRootTag ties this binding to root so it can be found again from the view;
        // invalidateAll then marks it dirty.
        setRootTag(root);
        invalidateAll();
    }
}
