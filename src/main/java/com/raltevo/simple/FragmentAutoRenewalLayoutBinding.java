/*
 * Binds nine views under a ConstraintLayout root, finding them once by id and holding them in
 * final fields. The public constructor asks mapBindings for a ten-slot array, where slot 0 is the
 * root and slots 1 to 9 follow the ids in sViewsWithIds. The private constructors cast those slots
 * in order and store them. There are no variables or observed fields, so the dirty-flag methods
 * only track whether the first bind has run.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class FragmentAutoRenewalLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView priceView;
    @NonNull
    public final AppCompatTextView dateView;
    @NonNull
    public final AppCompatTextView payChannelView;
    @NonNull
    public final AppCompatTextView agreementView;
    @NonNull
    public final LinearLayout actionView;
    @NonNull
    public final AppCompatTextView cancelButton;

    /**
     * Stores each view in its field. Callers must pass the views in this exact order: five of them
     * are AppCompatTextView, so swapping two would still compile.
     */
    private FragmentAutoRenewalLayoutBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar loadingView, LinearLayout contentView, LinearLayout container, AppCompatTextView priceView, AppCompatTextView dateView, AppCompatTextView payChannelView, AppCompatTextView agreementView, LinearLayout actionView, AppCompatTextView cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.container = container;
        this.priceView = priceView;
        this.dateView = dateView;
        this.payChannelView = payChannelView;
        this.agreementView = agreementView;
        this.actionView = actionView;
        this.cancelButton = cancelButton;
    }
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the map
     * starts at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: -1 during construction, 1 after invalidateAll, and 0 once
     * executeBindings has run.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingView, 1);
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.priceView, 4);
        sViewsWithIds.put(R.id.dateView, 5);
        sViewsWithIds.put(R.id.payChannelView, 6);
        sViewsWithIds.put(R.id.agreementView, 7);
        sViewsWithIds.put(R.id.actionView, 8);
        sViewsWithIds.put(R.id.cancelButton, 9);
    }

    public FragmentAutoRenewalLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 plus the nine mapped ids. A smaller count would leave the
        // casts in the next constructor reading past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentAutoRenewalLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds. For example, cancelButton is read from slot 9
        // because R.id.cancelButton maps to 9.
        this(bindingComponent, root, 0, (ProgressBar) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (LinearLayout) bindings[8], (AppCompatTextView) bindings[9]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After the root's tag is cleared, this stores the binding on the root view so it can be
        // looked up from that view again. invalidateAll then requests the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views here, so executing only clears the flags; after that,
            // hasPendingBindings returns false.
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
            // Sets only bit 0, replacing the -1 from construction. requestRebind then schedules a
            // later executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and drops the value; no field or flag changes.
        return true;
    }
}
