/*
 * Data binding for the camera translator screen, whose root ConstraintLayout embeds an included
 * result layout with its own binding. The static tables tell mapBindings which slot of a
 * seven-slot array each view lands in, and the constructor hands those views to the superclass.
 * The dirty-flag methods track this binding together with the included one: invalidating, checking
 * or executing here also reaches the child. Changes reported by the child arrive through
 * onFieldChange and set the low dirty bit.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.realtime.translator.R;

public class CameraTranslatorBinding extends TextTranslationAction {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Seven slots: index 0 is the root, index 1 the included result binding, and indices 2 to
        // 6 the views listed in sViewsWithIds.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The include sits inside root slot 0, and its binding is stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_camera_translator_result"}, new int[]{1}, new int[]{R.layout.layout_camera_translator_result});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cameraResultTopArea, 2);
        sparseIntArray.put(R.id.cameraResultIvBack, 3);
        sparseIntArray.put(R.id.cameraResultIvChange, 4);
        sparseIntArray.put(R.id.cameraResultTvSource, 5);
        sparseIntArray.put(R.id.cameraResultTvTarget, 6);
    }

    public CameraTranslatorBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private CameraTranslatorBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] mapBindings) {
        // The 1 is the number of observable local fields, which is needed so the included binding
        // can be tracked as field 0.
        super(component, root, 1, (AppCompatImageView) mapBindings[3], (AppCompatImageView) mapBindings[4], (ConstraintLayout) mapBindings[2], (AppCompatTextView) mapBindings[5], (AppCompatTextView) mapBindings[6], (LayoutCameraTranslatorResultBinding) mapBindings[1]);
        // Every bit is set here until invalidateAll below replaces the flags with 2.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Makes this binding the container of the included binding, so the child's change
        // notifications reach onFieldChange here.
        setContainedBinding(this.layoutCameraTranslatorResult);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the child is bound, so a change that arrives
            // during that pass marks the binding dirty again instead of being lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutCameraTranslatorResult);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first; the child is asked only if they are
            // clear.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutCameraTranslatorResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks a full rebind and overwrites any pending child-change bit, so
            // flags of 1 become 2.
            this.mDirtyFlags = 2;
        }
        this.layoutCameraTranslatorResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeLayoutCameraTranslatorResult((LayoutCameraTranslatorResultBinding) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutCameraTranslatorResult(LayoutCameraTranslatorResultBinding layoutCameraTranslatorResultBinding, int i) {
        // Only property id 0, the whole-object change, counts: flags gain bit 1, so 2 after
        // invalidateAll becomes 3 until executeBindings resets it to 0.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData against the same owner.
        this.layoutCameraTranslatorResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }
}
