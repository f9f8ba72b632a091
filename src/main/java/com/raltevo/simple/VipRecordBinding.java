/*
 * Data binding for the VIP record layout. mapBindings places the root at slot 0 and twelve
 * id-mapped rows and text views at slots 1 to 12, and the constructor passes these to the base
 * class, cast by index. The layout has no variables, includes or observed fields, so mDirtyFlags
 * only records invalidateAll, and executeBindings just clears it.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.realtime.translator.R;

public class VipRecordBinding extends BaseVipRecordBinding {

    /**
     * Each slot here must equal the bindings[...] index used for that view in the constructor. For
     * example, R.id.llRecordFive at 9 becomes the first LinearLayout argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llRecordOne, 1);
        sViewsWithIds.put(R.id.tvVipRecordTakeEffectTime, 2);
        sViewsWithIds.put(R.id.llRecordTwo, 3);
        sViewsWithIds.put(R.id.tvVipRecordExpireTime, 4);
        sViewsWithIds.put(R.id.llRecordThree, 5);
        sViewsWithIds.put(R.id.tvVipRecordMemName, 6);
        sViewsWithIds.put(R.id.llRecordFour, 7);
        sViewsWithIds.put(R.id.tvVipRecordPayWay, 8);
        sViewsWithIds.put(R.id.llRecordFive, 9);
        sViewsWithIds.put(R.id.tvVipRecordPayTime, 10);
        sViewsWithIds.put(R.id.llRecordSix, 11);
        sViewsWithIds.put(R.id.tvVipRecordOrderNum, 12);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    public long mDirtyFlags = -1L;

    public VipRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root at 0 and the views at 1 to 12; null means the layout has no
        // includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private VipRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, then marks it dirty and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between invalidateAll and the next executeBindings, while the mask is nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value, ignores them, and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only resets the mask; no view values are written here.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
