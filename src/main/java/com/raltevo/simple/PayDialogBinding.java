/*
 * Binds a payment dialog layout to typed view references. viewIdMap gives each view id a slot in
 * the array that ViewDataBinding.mapBindings fills. The constructor casts each slot to the type
 * PayWayViewBinding expects at that position. dirtyFlags is guarded by the object's lock:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.realtime.translator.R;
import com.alvolor.android.menu.widget.FontTextview;
import com.alvolor.android.menu.widget.HomeRedLottieView;

public class PayDialogBinding extends PayWayViewBinding {

    /**
     * Slot 0 is kept for the root layout, so the ids take slots 1 to 17 and mapBindings is asked
     * for 18 slots.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * The -1 initializer runs after the superclass constructor returns; the constructor's own
     * invalidateAll then replaces it with 1.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.viewGoPay, 1);
        viewIdMap.put(R.id.viewPlace, 2);
        viewIdMap.put(R.id.tvDetainTag, 3);
        viewIdMap.put(R.id.rgPayWay, 4);
        viewIdMap.put(R.id.rbWx, 5);
        viewIdMap.put(R.id.viewPayWay, 6);
        viewIdMap.put(R.id.rbAli, 7);
        viewIdMap.put(R.id.rbHuaWei, 8);
        viewIdMap.put(R.id.llPriceArea, 9);
        viewIdMap.put(R.id.vipSingleTvProductText, 10);
        viewIdMap.put(R.id.llTimerArea, 11);
        viewIdMap.put(R.id.tvTimeHour, 12);
        viewIdMap.put(R.id.tvTimeMinute, 13);
        viewIdMap.put(R.id.tvTimeSecond, 14);
        viewIdMap.put(R.id.tvTimeMill, 15);
        viewIdMap.put(R.id.ivClose, 16);
        viewIdMap.put(R.id.tvDetainTitle, 17);
    }

    public PayDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, viewIdMap));
    }

    private PayDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 0 is the local field count. Each later argument is a slot cast to the type the
        // superclass expects, so the slot order here must match viewIdMap; for example, slot 16,
        // mapped from ivClose, comes first.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[16], (LinearLayout) bindings[9],
                (LinearLayout) bindings[11], (RadioButton) bindings[7], (RadioButton) bindings[8],
                (RadioButton) bindings[5], (RadioGroup) bindings[4], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[17], (FontTextview) bindings[12], (FontTextview) bindings[15],
                (FontTextview) bindings[13], (FontTextview) bindings[14], (HomeRedLottieView) bindings[1],
                (View) bindings[6], (View) bindings[2], (AppCompatTextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // A change to an observed field never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Every variable id is accepted and the value is ignored.
        return true;
    }
}
