/*
 * Data binding for a login layout that has a close icon, a frame and an agreement text, with no
 * variables or expressions. The public constructor finds the root and the three views that have
 * ids. It passes them to the parent and to this class's fields, then marks the binding dirty.
 * Running the bindings only clears that mark, so binding never changes a view.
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
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class ActivityWxLoginBinding extends WxLoginBinding {
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final FrameLayout flWechatLogin;
    @NonNull
    public final AppCompatTextView tvAgreement;

    private ActivityWxLoginBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView tab, AppCompatTextView tabTextView, AppCompatTextView tvAgree, AppCompatImageView ivClose, FrameLayout flWechatLogin, AppCompatTextView tvAgreement) {
        super(bindingComponent, root, localFieldCount, tab, tabTextView, tvAgree);
        this.ivClose = ivClose;
        this.flWechatLogin = flWechatLogin;
        this.tvAgreement = tvAgreement;
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values 1 to 3 are the slots where mapBindings puts these views in the returned array;
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.flWechatLogin, 2);
        sViewsWithIds.put(R.id.tvAgreement, 3);
    }

    public ActivityWxLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityWxLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the agreement text, fills the parent's three text views as well as tvAgreement,
        // so all four names refer to the one view.
        this(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1], (FrameLayout) bindings[2], (AppCompatTextView) bindings[3]);
        // -1 sets every dirty bit; invalidateAll below narrows it to 1 and asks for a rebind.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only resets the flags; after this,
            // hasPendingBindings answers false until the next invalidateAll.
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
            // 1 is the only flag this binding sets, and it makes hasPendingBindings answer true.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists and no change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, but nothing is stored or bound.
        return true;
    }
}
