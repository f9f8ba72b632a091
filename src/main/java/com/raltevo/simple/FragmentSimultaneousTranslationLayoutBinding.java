/*
 * Maps the simultaneous-translation layout onto the views held by LanguageSelectorHolder. An
 * eighteen-slot array from mapBindings is cast slot by slot into the superclass constructor, and
 * slot 13 holds the layout_sim_edit_bottom child binding. controlBar is registered as the
 * contained binding. Each rebind, pending check, invalidation and lifecycle-owner change handles
 * this binding's own mDirtyFlags and then passes to controlBar. No variables or expressions are
 * bound here, so that passing on is the only binding work.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.realtime.translator.R;

public class FragmentSimultaneousTranslationLayoutBinding extends LanguageSelectorHolder {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits on slot 7, the container LinearLayout, and its binding lands in slot
        // 13. That is why slot 13 has no entry in the id table below.
        sIncludes.setIncludes(7, new String[]{"layout_sim_edit_bottom"}, new int[]{13}, new int[]{R.layout.layout_sim_edit_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.insetsView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.languageText, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.sourceView, 8);
        sViewsWithIds.put(R.id.targetView, 9);
        sViewsWithIds.put(R.id.hintView, 10);
        sViewsWithIds.put(R.id.group1, 11);
        sViewsWithIds.put(R.id.group2, 12);
        sViewsWithIds.put(R.id.sourceLabel, 14);
        sViewsWithIds.put(R.id.targetLabel, 15);
        sViewsWithIds.put(R.id.lottieView, 16);
        sViewsWithIds.put(R.id.micButton, 17);
    }

    public FragmentSimultaneousTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentSimultaneousTranslationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor. Each slot is cast to the type the
        // superclass stores, so a view of another type in the layout fails here with
        // ClassCastException.
        super(bindingComponent, root, 1, (View) bindings[1], (LinearLayout) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (FrameLayout) bindings[5], (RecyclerView) bindings[6], (LinearLayout) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (View) bindings[11], (View) bindings[12], (LayoutSimEditBottomBinding) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (LottieAnimationView) bindings[16], (AppCompatImageView) bindings[17]);
        // -1 marks every bit dirty until invalidateAll below narrows it.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registered before invalidateAll below, so the child's rebind request is routed through
        // this binding.
        setContainedBinding(this.controlBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.controlBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // True while controlBar still has work, so a caller waiting on this binding also waits for
        // the included bottom layout.
        if (this.controlBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, one above the single local-field bit that onFieldChange may set.
            this.mDirtyFlags = 2L;
        }
        this.controlBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 is accepted, setting 1L << 0 = 1. Any other pair
        // returns false and schedules nothing.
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
        this.controlBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
