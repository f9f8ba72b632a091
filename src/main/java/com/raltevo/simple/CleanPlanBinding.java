/*
 * Binds the debug screen's layout: the view tree is scanned once into a seven-slot array, the
 * buttons and status view are handed to the ActivityDebugBinding constructor, and a dirty-flag
 * word tracks whether a rebind is pending. The binding has no variables or observable fields, so
 * executeBindings only clears the flag.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.realtime.translator.R;

public class CleanPlanBinding extends ActivityDebugBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; no id maps to slot 0,
     * which holds the root ScrollView.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view_status, 1);
        viewIdMap.put(R.id.bt_debug_document_translate, 2);
        viewIdMap.put(R.id.bt_debug_document_translate_result, 3);
        viewIdMap.put(R.id.clearAll, 4);
        viewIdMap.put(R.id.simplePlan2, 5);
        viewIdMap.put(R.id.cleanPlanGroup, 6);
    }

    public long dirtyFlags = -1;

    public CleanPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private CleanPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots are passed to the parent in the order 2, 3, 6, 4, 5, 1, so reordering either the
        // map entries or this list changes which view each parent parameter receives.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[3],
                (AppCompatButton) bindings[6],
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[5],
                (View) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 marks a full rebind as pending; executeBindings resets the flags to 0,
            // and hasPendingBindings then returns false.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
