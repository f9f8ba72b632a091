/*
 * Finds eight views by id, plus the ConstraintLayout root, in an inflated tree and exposes them as
 * final fields; the root doubles as rootLayout. The public constructor requests a 9-slot array
 * from mapBindings and the private array constructor casts each slot. The field constructor then
 * stores them after passing a local field count of 0 to ViewDataBinding. No expressions or
 * variables are bound, so the rest of the class only tracks whether a rebind is pending.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class ActivityManageAutoRenewalBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final LinearLayout contentArea;
    @NonNull
    public final AppCompatTextView infoView;
    @NonNull
    public final AppCompatTextView actionView;
    @NonNull
    public final AppCompatTextView renewalAction;
    @NonNull
    public final AppCompatTextView errorView;
    /**
     * Set from slot 0: the same root view whose tag the constructor clears and that setRootTag
     * registers.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    private ActivityManageAutoRenewalBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeButton, ProgressBar loadingView, LinearLayout contentView, LinearLayout contentArea, AppCompatTextView infoView, AppCompatTextView actionView, AppCompatTextView renewalAction, AppCompatTextView errorView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.contentArea = contentArea;
        this.infoView = infoView;
        this.actionView = actionView;
        this.renewalAction = renewalAction;
        this.errorView = errorView;
        this.rootLayout = rootLayout;
    }
    /**
     * The ids take slots 1 to 8 and slot 0 is kept for the root, which is why the array length is
     * 9 rather than 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.contentArea, 4);
        sViewsWithIds.put(R.id.infoView, 5);
        sViewsWithIds.put(R.id.actionView, 6);
        sViewsWithIds.put(R.id.renewalAction, 7);
        sViewsWithIds.put(R.id.errorView, 8);
    }

    public ActivityManageAutoRenewalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityManageAutoRenewalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type at any of these ids throws ClassCastException here, before any
        // field is set.
        this(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ProgressBar) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // A pass has nothing to apply, so it only zeroes the flags under the lock.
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
            // Sets a single bit, 1; requestRebind then schedules executeBindings, which clears it.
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
        // Returns true for every id, so callers see each variable as accepted even though nothing
        // is stored.
        return true;
    }
}
