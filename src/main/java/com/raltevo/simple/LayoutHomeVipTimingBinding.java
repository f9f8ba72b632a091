/*
 * Binds a ConstraintLayout layout holding six text views, myTitle, vipPay and text1 to text4, each
 * kept in a final field. The public constructor collects them into a seven-slot array. The private
 * one casts slots 1 to 6 in that order into the field constructor, then tags the root and marks
 * the binding dirty. With no variables, executeBindings only clears mDirtyFlags.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class LayoutHomeVipTimingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView myTitle;
    @NonNull
    public final AppCompatTextView vipPay;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatTextView text2;
    @NonNull
    public final AppCompatTextView text3;
    @NonNull
    public final AppCompatTextView text4;

    private LayoutHomeVipTimingBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView myTitle, AppCompatTextView vipPay, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4) {
        super(bindingComponent, root, localFieldCount);
        this.myTitle = myTitle;
        this.vipPay = vipPay;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Each id's number is its slot in the mapped array, and slot 0 is left for the root. For
        // example, R.id.text3 maps to 3, so the text3 view ends up in bindings[3] and from there
        // in the text3 field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myTitle, 1);
        sViewsWithIds.put(R.id.vipPay, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.text2, 4);
        sViewsWithIds.put(R.id.text3, 5);
        sViewsWithIds.put(R.id.text4, 6);
    }

    public LayoutHomeVipTimingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is one root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutHomeVipTimingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the field constructor: swapping two would put, say,
        // text2's view into text1 with no error, since all six share one type.
        this(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; clearing the flag ends the pending state that
            // hasPendingBindings reports.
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
