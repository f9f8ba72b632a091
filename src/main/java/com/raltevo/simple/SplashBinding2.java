/*
 * A data binding for a splash layout that has no variables. It resolves a root ConstraintLayout
 * and a SplashLottieView from the inflated view, then tracks only a dirty flag guarded by the
 * instance lock. invalidateAll marks the binding dirty and requests a rebind. executeBindings has
 * nothing to bind, so it only clears the flag, and hasPendingBindings then turns false.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.realtime.translator.R;
import com.alvolor.android.menu.widget.SplashLottieView;

public class SplashBinding2 extends SplashBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.splashIcon maps to slot 1 of the bindings array. Slot 0 holds the ConstraintLayout
        // that the constructor casts.
        sparseIntArray.put(R.id.splashIcon, 1);
    }

    public SplashBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 2 is the size of the bindings array, covering slots 0 and 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private SplashBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (SplashLottieView) bindings[1]);
        // The flag starts at -1 (all bits set), and invalidateAll below then sets it to 1. Either
        // way, hasPendingBindings reports true until executeBindings runs.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Synchronizing on this keeps the flag writes consistent with hasPendingBindings and
        // invalidateAll, which lock the same object.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
