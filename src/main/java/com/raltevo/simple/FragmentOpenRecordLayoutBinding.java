/*
 * Binds the open-record fragment layout: a title bar included from layout_home_vip_timing as a
 * child binding, and a RecyclerView. The static inflate and bind entry points pass the layout
 * resource to ViewDataBinding, whose view mapping fills a three-slot array that the private
 * constructors unpack by index. mDirtyFlags records pending work: invalidateAll marks it and asks
 * for a rebind, and executeBindings clears it. Those two, hasPendingBindings and setLifecycleOwner
 * each also pass through to the title bar binding, keeping the two in step. No variables are
 * bound, so a rebind only forwards to the title bar.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.realtime.translator.R;

public class FragmentOpenRecordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHomeVipTimingBinding titleBar;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentOpenRecordLayoutBinding(Object bindingComponent, View root, int localFieldCount, LayoutHomeVipTimingBinding titleBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Supplies the default DataBindingComponent, so callers that set none still reach the
     * four-argument form.
     */
    @NonNull
    public static FragmentOpenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOpenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOpenRecordLayoutBinding>inflateInternal(inflater, R.layout.fragment_open_record_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOpenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOpenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOpenRecordLayoutBinding>inflateInternal(inflater, R.layout.fragment_open_record_layout, null, false, component);
    }

    /**
     * Wraps a view that already exists instead of inflating one; the cast assumes view is the root
     * of fragment_open_record_layout.
     */
    public static FragmentOpenRecordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOpenRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOpenRecordLayoutBinding) ViewDataBinding.bind(component, view, R.layout.fragment_open_record_layout);
    }
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Three slots: 0 is the root, 1 the included title bar and 2 the RecyclerView. The include
        // is declared on slot 0 and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_home_vip_timing"}, new int[]{1}, new int[]{R.layout.layout_home_vip_timing});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentOpenRecordLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array indexed as set up in the static block;
        // the private constructor below casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentOpenRecordLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 1, (LayoutHomeVipTimingBinding) bindings[1], (RecyclerView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll below narrows it to the full-rebind bit.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the title bar as a child before invalidateAll runs, so a rebind the title bar
        // requests is routed through this binding.
        setContainedBinding(this.titleBar);
        // Stores this binding on the root view, so a later lookup on that view returns it instead
        // of mapping the layout again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Own flags are cleared under the lock first, then the title bar runs whatever it has
        // pending.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, one above the single local-field bit 0 that onFieldChange may set.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 counts: localFieldId 0 sets 1L << 0 = 1. Any other
        // pair returns false and marks nothing.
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
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
