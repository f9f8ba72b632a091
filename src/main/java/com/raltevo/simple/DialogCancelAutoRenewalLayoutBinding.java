/*
 * Keeps typed references to the close image and the cancel text of an inflated dialog layout,
 * found once when the binding is built. The public constructor has mapBindings walk the root and
 * place each id from sViewsWithIds at its slot, then casts slots 1 and 2 into the final fields. No
 * variable or observable is bound, so mDirtyFlags only records that a rebind was asked for:
 * invalidateAll sets it and schedules one, and executeBindings clears it.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class DialogCancelAutoRenewalLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final AppCompatTextView cancel;

    private DialogCancelAutoRenewalLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView close, AppCompatTextView cancel) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.cancel = cancel;
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings fills; slot 0 is the root, so three slots
        // are requested below.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.cancel, 2);
    }

    public DialogCancelAutoRenewalLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogCancelAutoRenewalLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // Every bit starts set; invalidateAll below narrows it to 1 and requests the first rebind.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so running the bindings only marks them clean.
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
