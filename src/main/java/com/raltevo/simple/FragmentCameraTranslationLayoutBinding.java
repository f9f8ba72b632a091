/*
 * Binds the screen's views and one included preview layout into the fields of
 * FragmentCameraTranslationBinding. mapBindings fills a ten-slot array from the include table and
 * the id table, and the private constructor casts each slot. Each step run on this binding is
 * passed on to the included overlay binding: invalidation, executing, pending checks and the
 * lifecycle owner, so both stay in step.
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
import com.realtime.translator.R;

public class FragmentCameraTranslationLayoutBinding extends FragmentCameraTranslationBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Ten slots match the count given to mapBindings. setIncludes puts
        // layout_camera_translator_preview, included under root slot 0, at slot 7, which is why
        // sViewsWithIds skips 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_camera_translator_preview"}, new int[]{7}, new int[]{R.layout.layout_camera_translator_preview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.sourceLangText, 3);
        sViewsWithIds.put(R.id.swapButton, 4);
        sViewsWithIds.put(R.id.targetLangText, 5);
        sViewsWithIds.put(R.id.overlayView, 6);
        sViewsWithIds.put(R.id.albumButton, 8);
        sViewsWithIds.put(R.id.captureButton, 9);
    }

    public FragmentCameraTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCameraTranslationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1, matching the single local field id, 0, that onFieldChange accepts.
        // Slot 7 is cast to the overlay binding, not to a view.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (FrameLayout) bindings[6], (LayoutCameraTranslatorPreviewBinding) bindings[7], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks the overlay binding as contained in this one before the first invalidateAll, which
        // also invalidates the overlay.
        setContainedBinding(this.overlay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the overlay's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(this.overlay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the overlay counts as pending here, even when this binding's own flags
        // are 0.
        if (this.overlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 and leaves bit 0 for the observed field. For example, after invalidateAll
            // the flags are 2, and a later change to field 0 makes them 3.
            this.mDirtyFlags = 2L;
        }
        this.overlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 is accepted; it sets bit 1 << 0 = 1 and returns true.
        // Any other id returns false and leaves the flags as they are.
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
        // The overlay gets the same owner, so it follows the same lifecycle as this binding.
        this.overlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled and its value is dropped.
        return true;
    }
}
