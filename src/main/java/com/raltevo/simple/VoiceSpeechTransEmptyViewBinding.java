/*
 * A data binding with no variables for an empty-state layout made of an image and a text view. The
 * public constructor maps the root's views by id, casts them into the two fields and marks the
 * binding dirty. executeBindings only clears that dirty flag, since there is nothing to bind.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class VoiceSpeechTransEmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView emptyImage;
    @NonNull
    public final AppCompatTextView emptyText;

    private VoiceSpeechTransEmptyViewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView emptyImage, AppCompatTextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Each view id maps to its slot in the bindings array. Slot 0 holds the root LinearLayout,
        // 1 the image and 2 the text, which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyImage, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
    }

    public VoiceSpeechTransEmptyViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VoiceSpeechTransEmptyViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        this(bindingComponent, root[0], 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // A value of -1 sets every flag bit; invalidateAll then narrows it to 1 and requests a
        // rebind.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
