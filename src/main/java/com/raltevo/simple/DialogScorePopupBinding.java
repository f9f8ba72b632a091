/*
 * Binds a two-view dialog layout: a close image and a text view. Callers get an instance from
 * inflate, which inflates R.layout.dialog_score_popup through ViewDataBinding, or from bind, which
 * wraps an already inflated view of that layout. The overloads without a component use
 * DataBindingUtil's default one. Either way the instance is built by walking the root into a
 * three-slot array, and slots 1 and 2 are stored in the fields. Only a dirty flag is tracked, set
 * by invalidateAll at construction and cleared by executeBindings.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class DialogScorePopupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivScoreClose;
    @NonNull
    public final AppCompatTextView tvGoScore;

    /**
     * Stores the views already found; localFieldCount is 0 here, as no observable fields are
     * watched.
     */
    private DialogScorePopupBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivScoreClose, AppCompatTextView tvGoScore) {
        super(bindingComponent, root, localFieldCount);
        this.ivScoreClose = ivScoreClose;
        this.tvGoScore = tvGoScore;
    }

    @NonNull
    public static DialogScorePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component; root supplies layout params and, when
        // attachToRoot is true, becomes the parent of the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogScorePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogScorePopupBinding>inflateInternal(inflater, R.layout.dialog_score_popup, root, attachToRoot, component);
    }

    @NonNull
    public static DialogScorePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogScorePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is inflated detached and without parent layout params.
        return ViewDataBinding.<DialogScorePopupBinding>inflateInternal(inflater, R.layout.dialog_score_popup, null, false, component);
    }

    public static DialogScorePopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogScorePopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_score_popup.
        return (DialogScorePopupBinding) ViewDataBinding.bind(component, view, R.layout.dialog_score_popup);
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivScoreClose, 1);
        sViewsWithIds.put(R.id.tvGoScore, 2);
    }

    public DialogScorePopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogScorePopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // With the root's plain tag now cleared, setRootTag attaches this binding to the root so
        // it can be looked up from that view.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
