/*
 * Holds an info text and two action texts of a dialog layout. The public constructor walks the
 * root into a four-slot array. The array constructor casts slots 1 to 3 as info, cancel and
 * confirm, and the field constructor stores them. The root ConstraintLayout at slot 0 only has its
 * tag cleared and receives this binding through setRootTag. Apart from that, only a dirty flag is
 * kept: invalidateAll sets it with a rebind request, and executeBindings clears it.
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

public class DialogWxLoginLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView confirmText;

    private DialogWxLoginLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView infoText, AppCompatTextView cancelText, AppCompatTextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.infoText = infoText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // An id not found under the root leaves its slot null, and the cast passes that null on to
        // the field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoText, 1);
        sViewsWithIds.put(R.id.cancelText, 2);
        sViewsWithIds.put(R.id.confirmText, 3);
    }

    public DialogWxLoginLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogWxLoginLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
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
        // Returns false because the binding observes no fields, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
