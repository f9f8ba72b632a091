/*
 * Fills ActivityCollectAndHistoryResultBinding from its layout. mapBindings collects the root and
 * eight id-marked views into a nine-slot array, and the private constructor casts the slots into
 * the base fields in the base constructor's parameter order. mDirtyFlags is the only state:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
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
import com.airbnb.lottie.LottieAnimationView;
import com.realtime.translator.R;

public class ActivityCollectAndHistoryResultBinding2 extends ActivityCollectAndHistoryResultBinding {
    /**
     * Gives each view id a slot; for example, the view with id copyButton lands in slot 4, and
     * slot 4 is passed on as copyButton.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.sourceText, 2);
        sViewsWithIds.put(R.id.targetText, 3);
        sViewsWithIds.put(R.id.copyButton, 4);
        sViewsWithIds.put(R.id.landscapeButton, 5);
        sViewsWithIds.put(R.id.collectButton, 6);
        sViewsWithIds.put(R.id.loadingAnimation, 7);
        sViewsWithIds.put(R.id.bottomAnimation, 8);
    }

    public ActivityCollectAndHistoryResultBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityCollectAndHistoryResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view in its slot, or this call throws
        // ClassCastException; slot 0, the root, becomes rootLayout.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (LottieAnimationView) bindings[7], (LottieAnimationView) bindings[8], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 with 1 and schedules a rebind.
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
        // No observed fields, so no change ever dirties the binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id and value is ignored, and true is returned.
        return true;
    }
}
