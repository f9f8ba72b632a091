/*
 * Builds the concrete binding for the renewal page. mapBindings finds the seven views with ids
 * plus the ConstraintLayout root, and the private constructor casts them into
 * ActivityRenewalManagerBinding's fields in declared order. It then clears the root tag, attaches
 * this binding to the root and requests a first rebind. The class holds no variables and observes
 * nothing, so its only state is mDirtyFlags, which executeBindings resets to zero.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import com.realtime.translator.R;

public class ActivityRenewalManagerBinding2 extends ActivityRenewalManagerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slots 1 to 7 follow the parent constructor's parameter order; slot 0 is the root, so the
        // array has eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.nicknameText, 3);
        sViewsWithIds.put(R.id.ivSubVipTag, 4);
        sViewsWithIds.put(R.id.tvVipStatus, 5);
        sViewsWithIds.put(R.id.renewalSwitch, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    public ActivityRenewalManagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityRenewalManagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is cast only to clear its tag; it reaches the parent solely as the
        // root argument.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ShapeableImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (SwitchCompat) bindings[6], (ViewPager2) bindings[7]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is bound, so a pass only marks the binding clean.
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
        // Returns true for every id without keeping the value.
        return true;
    }
}
