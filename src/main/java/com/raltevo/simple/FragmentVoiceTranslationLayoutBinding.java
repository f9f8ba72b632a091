/*
 * Binds the voice translation screen's ten views by id, with no includes and no bound variables.
 * The public constructor has mapBindings fill an eleven-slot array whose slot 0 is the root
 * ConstraintLayout. The private constructors cast slots 1 to 10 into the final fields in the order
 * of the id table. Because localFieldCount is 0, onFieldChange declines every change and
 * mDirtyFlags only holds the full-rebind bit. invalidateAll sets that bit, and executeBindings
 * clears it with nothing else to run.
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
import androidx.recyclerview.widget.RecyclerView;
import com.realtime.translator.R;

public class FragmentVoiceTranslationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout controlBar;
    @NonNull
    public final AppCompatTextView sourceButton;
    @NonNull
    public final AppCompatImageView swapButton;
    @NonNull
    public final AppCompatTextView targetButton;
    @NonNull
    public final AppCompatTextView sourceLabel;
    @NonNull
    public final AppCompatTextView targetLabel;

    /**
     * Parameter order is the order in which the private constructor below passes slots 1 to 10.
     */
    private FragmentVoiceTranslationLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout titleBar, AppCompatImageView backButton, AppCompatTextView titleText, RecyclerView recyclerView, LinearLayout controlBar, AppCompatTextView sourceButton, AppCompatImageView swapButton, AppCompatTextView targetButton, AppCompatTextView sourceLabel, AppCompatTextView targetLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.controlBar = controlBar;
        this.sourceButton = sourceButton;
        this.swapButton = swapButton;
        this.targetButton = targetButton;
        this.sourceLabel = sourceLabel;
        this.targetLabel = targetLabel;
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the private constructor reads, so moving an id means
        // moving its cast as well.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.controlBar, 5);
        sViewsWithIds.put(R.id.sourceButton, 6);
        sViewsWithIds.put(R.id.swapButton, 7);
        sViewsWithIds.put(R.id.targetButton, 8);
        sViewsWithIds.put(R.id.sourceLabel, 9);
        sViewsWithIds.put(R.id.targetLabel, 10);
    }

    public FragmentVoiceTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null for includes: this layout has no child bindings, so nothing is registered as
        // contained.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentVoiceTranslationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no observable field is tracked.
        this(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (RecyclerView) bindings[4], (LinearLayout) bindings[5], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10]);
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
            // With no local fields, bit 0 (value 1) is free to serve as the full-rebind mark.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because localFieldCount is 0 and no field is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
