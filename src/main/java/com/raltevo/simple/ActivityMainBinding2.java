/*
 * Concrete ActivityMainBinding that fills an 18-slot array through mapBindings. It uses
 * sViewsWithIds for plain views and sIncludes for the included home_red_packet layout, which
 * arrives in slot 3 as a HomeRedPacketBinding. Invalidation, rebinding, pending checks and the
 * lifecycle owner are all forwarded to homeRedPacket. Its own flags use bit 1 for invalidateAll
 * and bit 0 for its single observed field.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import com.realtime.translator.R;

public class ActivityMainBinding2 extends ActivityMainBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Under the root (index 0), one include of R.layout.home_red_packet is placed at binding
        // slot 3, which is why slot 3 is absent from sViewsWithIds.
        sIncludes.setIncludes(0, new String[]{"home_red_packet"}, new int[]{3}, new int[]{R.layout.home_red_packet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeTextTop, 1);
        sViewsWithIds.put(R.id.homeFragment, 2);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.bottomBar, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.homeIcon, 7);
        sViewsWithIds.put(R.id.homeLabel, 8);
        sViewsWithIds.put(R.id.actionLayout, 9);
        sViewsWithIds.put(R.id.secondIcon, 10);
        sViewsWithIds.put(R.id.menuLayout, 11);
        sViewsWithIds.put(R.id.thirdIcon, 12);
        sViewsWithIds.put(R.id.thirdLabel, 13);
        sViewsWithIds.put(R.id.showLayout, 14);
        sViewsWithIds.put(R.id.fourthIcon, 15);
        sViewsWithIds.put(R.id.fourthLabel, 16);
        // secondLabel takes slot 17, after all the other ids, so the constructor reads it out of
        // numeric order, between slots 10 and 11.
        sViewsWithIds.put(R.id.secondLabel, 17);
    }

    public ActivityMainBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (FragmentContainerView) bindings[2], (HomeRedPacketBinding) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[8], (LinearLayout) bindings[9], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[17], (LinearLayout) bindings[11], (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[13], (LinearLayout) bindings[14], (AppCompatImageView) bindings[15], (AppCompatTextView) bindings[16]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.homeRedPacket);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The flags are cleared first, then the included binding runs its own pending work.
        executeBindingsOn(this.homeRedPacket);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are 0.
        if (this.homeRedPacket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 and invalidates the child too, so one call marks both bindings for a
            // rebind.
            this.mDirtyFlags = 2L;
        }
        this.homeRedPacket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 is handled. For example, with flags at 2 the call
        // makes them 3 and returns true, while local field 1 or a nonzero field id returns false.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so both follow one lifecycle.
        this.homeRedPacket.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
