/*
 * Looks up a close image, two LottieAnimationView instances and a text view inside an inflated
 * ConstraintLayout root and keeps them as final fields. The public constructor asks mapBindings
 * for a 5-slot array, and the array constructor casts slots 1 to 4 into the field constructor. The
 * root is then untagged, registered with setRootTag and invalidated. No expressions are bound, so
 * a rebind only clears mDirtyFlags.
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
import com.airbnb.lottie.LottieAnimationView;
import com.realtime.translator.R;

public class ActivityFullScreenShowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final LottieAnimationView lottieTop;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final LottieAnimationView lottieBottom;

    private ActivityFullScreenShowBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeImage, LottieAnimationView lottieTop, AppCompatTextView contentText, LottieAnimationView lottieBottom) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.lottieTop = lottieTop;
        this.contentText = contentText;
        this.lottieBottom = lottieBottom;
    }
    /**
     * Keyed by view id. The views at slots 2 and 4 must really be LottieAnimationView instances,
     * since the array constructor casts them without a check.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeImage, 1);
        sViewsWithIds.put(R.id.lottieTop, 2);
        sViewsWithIds.put(R.id.contentText, 3);
        sViewsWithIds.put(R.id.lottieBottom, 4);
    }

    public ActivityFullScreenShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityFullScreenShowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[2], (AppCompatTextView) bindings[3], (LottieAnimationView) bindings[4]);
        // All bits are set only briefly: invalidateAll at the end of this constructor replaces the
        // value with 1.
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
                // Stays true from construction or from invalidateAll until executeBindings zeroes
                // the flags.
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
        // A local field count of 0 was passed up, so there are no observed fields whose changes
        // could matter.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
