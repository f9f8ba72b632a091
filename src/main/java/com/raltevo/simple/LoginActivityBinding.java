/*
 * Data binding for the login screen, with no included layouts and no observable variables. Its
 * view table tells mapBindings which of six slots holds each view, and the constructor passes
 * those views to the superclass. Dirty tracking reduces to one flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.realtime.translator.R;

public class LoginActivityBinding extends LoginBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.iv_app_launch, 3);
        sViewsWithIds.put(R.id.tv_login_bottom_info, 4);
        sViewsWithIds.put(R.id.fl_wx_login, 5);
    }

    public LoginActivityBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // null for includes, because this layout embeds no other binding.
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private LoginActivityBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] mapBindings) {
        // The field count is 0 because nothing observable is bound, which is why onFieldChange has
        // nothing to handle.
        super(component, root, 0, (AppCompatImageView) mapBindings[2], (FrameLayout) mapBindings[5], (AppCompatImageView) mapBindings[3], (ConstraintLayout) mapBindings[1], (AppCompatTextView) mapBindings[4]);
        // Every bit is set here until invalidateAll replaces the flags with 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so no change is reported as handled.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Every variable id is accepted and ignored.
        return true;
    }
}
