/*
 * Binds the about page's layout. The public constructor has mapBindings collect the root and eight
 * id-marked views into a nine-slot array, and the private constructors cast each slot into a final
 * field. Slot 0, the root, becomes rootLayout, and sViewsWithIds assigns slots 1 to 8 by view id.
 * No variables or observed fields exist, so mDirtyFlags is the only state. invalidateAll sets it
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.realtime.translator.R;

public class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final AppCompatTextView userAgreementText;
    @NonNull
    public final AppCompatTextView privacyText;
    @NonNull
    public final AppCompatTextView featureText;
    @NonNull
    public final AppCompatTextView termsText;
    @NonNull
    public final TextView feedbackText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Four neighbouring parameters are all AppCompatTextView, so swapping two of them in a call
     * still compiles; only the argument order decides which field each view lands in.
     */
    private ActivityAboutUsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, ImageView closeButton, TextView versionText, AppCompatTextView userAgreementText, AppCompatTextView privacyText, AppCompatTextView featureText, AppCompatTextView termsText, TextView feedbackText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.versionText = versionText;
        this.userAgreementText = userAgreementText;
        this.privacyText = privacyText;
        this.featureText = featureText;
        this.termsText = termsText;
        this.feedbackText = feedbackText;
        this.rootLayout = rootLayout;
    }
    /**
     * Maps each view id to its slot in the array that mapBindings fills; for example, the view
     * with id versionText lands in slot 3 and becomes versionText.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.versionText, 3);
        sViewsWithIds.put(R.id.userAgreementText, 4);
        sViewsWithIds.put(R.id.privacyText, 5);
        sViewsWithIds.put(R.id.featureText, 6);
        sViewsWithIds.put(R.id.termsText, 7);
        sViewsWithIds.put(R.id.feedbackText, 8);
    }

    public ActivityAboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root in slot 0 plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view in that slot, or this call throws
        // ClassCastException.
        this(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (TextView) bindings[8], (ConstraintLayout) bindings[0]);
        // invalidateAll replaces this -1 right away, setting the flag to 1 and scheduling a
        // rebind.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links this binding to root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so running the bindings only clears the flag;
            // hasPendingBindings then returns false.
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
        // No observable fields are tracked, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing: every variable id and value is ignored, and true is returned.
        return true;
    }
}
