/*
 * Binds the views of a person info screen. A static table assigns 39 view ids to slots 1 to 39,
 * and mapBindings fills a 40-slot array from the root. The private constructor passes the views to
 * the superclass in its own argument order. No variables or observable fields are bound, so the
 * dirty flag tracks only invalidateAll and executeBindings.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.realtime.translator.R;

public class PersonInfoBinding extends BasePersonInfoBinding {

    /**
     * Slot numbers are indexes into the bound views array. For example, tv_person_name is 7, so
     * boundViews[7] reaches the superclass as an AppCompatTextView. Adding a view needs a new slot
     * here, a larger count in bindings and a matching constructor argument.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap;
    /**
     * Set to -1 during construction, then 1 after invalidateAll. executeBindings resets it to 0,
     * which hasPendingBindings reads as nothing pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.view_status, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.back, 3);
        sparseIntArray.put(R.id.cl_person_info, 4);
        sparseIntArray.put(R.id.iv_person_img, 5);
        sparseIntArray.put(R.id.iv_vip_tip, 6);
        sparseIntArray.put(R.id.tv_person_name, 7);
        sparseIntArray.put(R.id.tv_person_info, 8);
        sparseIntArray.put(R.id.multipleAutomaticArea, 9);
        sparseIntArray.put(R.id.multipleTvAutomatic, 10);
        sparseIntArray.put(R.id.tv_vip_introduce_title, 11);
        sparseIntArray.put(R.id.tv_multiple_one, 12);
        sparseIntArray.put(R.id.tv_multiple_two, 13);
        sparseIntArray.put(R.id.tv_multiple_three, 14);
        sparseIntArray.put(R.id.tv_multiple_four, 15);
        sparseIntArray.put(R.id.tv_multiple_five, 16);
        sparseIntArray.put(R.id.tv_multiple_six, 17);
        sparseIntArray.put(R.id.iv_person_one, 18);
        sparseIntArray.put(R.id.tv_person_one_name, 19);
        sparseIntArray.put(R.id.tv_person_one_body, 20);
        sparseIntArray.put(R.id.tv_person_one_tag, 21);
        sparseIntArray.put(R.id.iv_person_two, 22);
        sparseIntArray.put(R.id.tv_person_two_name, 23);
        sparseIntArray.put(R.id.tv_person_two_body, 24);
        sparseIntArray.put(R.id.tv_person_two_tag, 25);
        sparseIntArray.put(R.id.iv_avatar2, 26);
        sparseIntArray.put(R.id.tv_nickname2, 27);
        sparseIntArray.put(R.id.tv_comment2, 28);
        sparseIntArray.put(R.id.tv_sync2, 29);
        sparseIntArray.put(R.id.tv_voice2, 30);
        sparseIntArray.put(R.id.iv_avatar3, 31);
        sparseIntArray.put(R.id.tv_nickname3, 32);
        sparseIntArray.put(R.id.tv_comment3, 33);
        sparseIntArray.put(R.id.tv_sync3, 34);
        sparseIntArray.put(R.id.iv_avatar4, 35);
        sparseIntArray.put(R.id.tv_nickname4, 36);
        sparseIntArray.put(R.id.tv_comment4, 37);
        sparseIntArray.put(R.id.tv_sync4, 38);
        sparseIntArray.put(R.id.tv_voice4, 39);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // With nothing to bind, executing only clears the dirty flag, under the same instance lock
        // that hasPendingBindings and invalidateAll use.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Sets the flag to 1 under the lock, then asks ViewDataBinding to schedule a rebind
        // outside it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the localFieldCount of 0 given to the superclass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as handled without storing it.
        return true;
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        // 40 slots cover indexes 0 to 39; the table uses 1 to 39, and the constructor casts slot 0
        // to LinearLayout.
        return ViewDataBinding.mapBindings(bindingComponent, root, 40, null, sViewIdMap);
    }

    public PersonInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    // Views are mapped once and handed to the superclass by index.
    private PersonInfoBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // The argument order does not follow slot order: back (slot 3) comes first and view_status
        // (slot 1) last, so each index must match the superclass parameter it fills.
        super(bindingComponent, root, 0, (AppCompatImageView) boundViews[3], (ConstraintLayout) boundViews[4], (AppCompatImageView) boundViews[26], (AppCompatImageView) boundViews[31], (AppCompatImageView) boundViews[35], (ShapeableImageView) boundViews[5], (AppCompatImageView) boundViews[18], (AppCompatImageView) boundViews[22], (AppCompatImageView) boundViews[6], (LinearLayout) boundViews[9], (AppCompatTextView) boundViews[10], (ConstraintLayout) boundViews[2], (AppCompatTextView) boundViews[28], (AppCompatTextView) boundViews[33], (AppCompatTextView) boundViews[37], (AppCompatTextView) boundViews[16], (AppCompatTextView) boundViews[15], (AppCompatTextView) boundViews[12], (AppCompatTextView) boundViews[17], (AppCompatTextView) boundViews[14], (AppCompatTextView) boundViews[13], (AppCompatTextView) boundViews[27], (AppCompatTextView) boundViews[32], (AppCompatTextView) boundViews[36], (AppCompatTextView) boundViews[8], (AppCompatTextView) boundViews[7], (AppCompatTextView) boundViews[20], (AppCompatTextView) boundViews[19], (AppCompatTextView) boundViews[21], (AppCompatTextView) boundViews[24], (AppCompatTextView) boundViews[23], (AppCompatTextView) boundViews[25], (AppCompatTextView) boundViews[29], (AppCompatTextView) boundViews[34], (AppCompatTextView) boundViews[38], (AppCompatTextView) boundViews[11], (AppCompatTextView) boundViews[30], (AppCompatTextView) boundViews[39], (View) boundViews[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) boundViews[0]).setTag(null);
        // Registers this binding on the root view before invalidateAll marks everything dirty.
        setRootTag(root);
        invalidateAll();
    }
}
