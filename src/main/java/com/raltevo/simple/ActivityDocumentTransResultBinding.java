/*
 * Finds four views in an inflated layout by resource id and holds them in final fields, with no
 * bound expressions. The public constructor runs mapBindings over the tree. The array constructor
 * casts slots 1 to 4 into the field constructor, which passes a local field count of 0 up to
 * ViewDataBinding. After that, mDirtyFlags only records whether a rebind is pending: invalidateAll
 * sets it and schedules one, and executeBindings clears it.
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

public class ActivityDocumentTransResultBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView firstTab;
    @NonNull
    public final AppCompatTextView secondTab;
    @NonNull
    public final FrameLayout webContainer;

    private ActivityDocumentTransResultBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, AppCompatTextView firstTab, AppCompatTextView secondTab, FrameLayout webContainer) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.webContainer = webContainer;
    }
    /**
     * Pairs each view id with its slot in the array mapBindings returns. Slot 0 holds the root, so
     * the ids use 1 to 4 and the array length is 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.firstTab, 2);
        sViewsWithIds.put(R.id.secondTab, 3);
        sViewsWithIds.put(R.id.webContainer, 4);
    }

    public ActivityDocumentTransResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityDocumentTransResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (FrameLayout) bindings[4]);
        // Starts with every bit set, but invalidateAll below overwrites it with 1, so the binding
        // reports pending work until its first executeBindings. Slot 0 must be a ConstraintLayout
        // or the cast throws.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Returns false because no observable fields are registered, so a field change never marks
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
