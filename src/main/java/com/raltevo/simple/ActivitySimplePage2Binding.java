/*
 * Binds a page with a close icon, a RecyclerView, an agreement check icon and text, and a pay
 * button, directly on ViewDataBinding. Construction chains through three constructors. The public
 * one runs mapBindings; the private array one casts the slots and delegates with this(...) to the
 * field constructor, which calls super and stores the views. Only after that are the dirty flag
 * set, the root tag cleared, the binding attached to the root and a rebind requested. No variables
 * or observed fields exist, so executeBindings only resets mDirtyFlags.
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
import androidx.recyclerview.widget.RecyclerView;
import com.realtime.translator.R;

public class ActivitySimplePage2Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatImageView agreementCheck;
    @NonNull
    public final AppCompatTextView agreementText;
    @NonNull
    public final AppCompatTextView payButton;

    /**
     * Reached only through the array constructor. The two private constructors differ in arity
     * (eight parameters against three), so calls never resolve to the wrong one.
     */
    private ActivitySimplePage2Binding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeButton, RecyclerView recyclerView, AppCompatImageView agreementCheck, AppCompatTextView agreementText, AppCompatTextView payButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.agreementCheck = agreementCheck;
        this.agreementText = agreementText;
        this.payButton = payButton;
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.agreementCheck, 3);
        sViewsWithIds.put(R.id.agreementText, 4);
        sViewsWithIds.put(R.id.payButton, 5);
    }

    public ActivitySimplePage2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: five ids plus the root at 0. null means no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySimplePage2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This must be this(...) rather than super(...), because the final fields are assigned
        // only in the field constructor.
        this(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RecyclerView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so a pass only marks the binding clean.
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
        // Every variable id is accepted and ignored.
        return true;
    }
}
