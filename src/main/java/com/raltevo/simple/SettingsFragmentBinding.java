/*
 * Binds the settings screen's layout to SettingBinding's fields. A static table maps each view id
 * to a slot, mapBindings fills a 45-slot array from the inflated root, and the private constructor
 * passes the slots up in SettingBinding's parameter order. No variable is stored and
 * executeBindings sets no view, so the dirty flag only tracks whether a rebind was requested.
 * invalidateAll sets the flag and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.realtime.translator.R;

public class SettingsFragmentBinding extends SettingBinding {
    /**
     * Keys are view ids and values are slot indexes in the bindings array. No id maps to 0,
     * because the constructor reads slot 0 as the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * After construction it is read and written only under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollFrame, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.avatarView, 3);
        sViewsWithIds.put(R.id.nicknameText, 4);
        sViewsWithIds.put(R.id.bindWxText, 5);
        sViewsWithIds.put(R.id.infoButton, 6);
        sViewsWithIds.put(R.id.vipPurchaseButton, 7);
        sViewsWithIds.put(R.id.vipIcon, 8);
        sViewsWithIds.put(R.id.vipStatusTitle, 9);
        sViewsWithIds.put(R.id.vipDescText, 10);
        sViewsWithIds.put(R.id.vipExpireText, 11);
        sViewsWithIds.put(R.id.bannerView, 12);
        sViewsWithIds.put(R.id.nonVipGroup, 13);
        sViewsWithIds.put(R.id.dayText, 14);
        sViewsWithIds.put(R.id.hourText, 15);
        sViewsWithIds.put(R.id.minuteText, 16);
        sViewsWithIds.put(R.id.secondText, 17);
        sViewsWithIds.put(R.id.languageGroup, 18);
        sViewsWithIds.put(R.id.annualRadio, 19);
        sViewsWithIds.put(R.id.quarterRadio, 20);
        sViewsWithIds.put(R.id.detainRadio, 21);
        sViewsWithIds.put(R.id.priceText, 22);
        sViewsWithIds.put(R.id.detainPriceText, 23);
        sViewsWithIds.put(R.id.wxPayGroup, 24);
        sViewsWithIds.put(R.id.wxPayRadio, 25);
        sViewsWithIds.put(R.id.zhifubaoRadio, 26);
        sViewsWithIds.put(R.id.btnText, 27);
        sViewsWithIds.put(R.id.detainBtnText, 28);
        sViewsWithIds.put(R.id.actionText, 29);
        sViewsWithIds.put(R.id.cancelButton, 30);
        sViewsWithIds.put(R.id.vipGroup, 31);
        sViewsWithIds.put(R.id.cardLayout, 32);
        sViewsWithIds.put(R.id.noteLayout, 33);
        sViewsWithIds.put(R.id.speakButton, 34);
        sViewsWithIds.put(R.id.autoPlayToggle, 35);
        sViewsWithIds.put(R.id.speedContainer, 36);
        sViewsWithIds.put(R.id.playSpeedSeekBar, 37);
        sViewsWithIds.put(R.id.recommendToggle, 38);
        sViewsWithIds.put(R.id.helpLayout, 39);
        sViewsWithIds.put(R.id.feedbackLayout, 40);
        sViewsWithIds.put(R.id.tvNoticeCount, 41);
        sViewsWithIds.put(R.id.aboutUsLayout, 42);
        sViewsWithIds.put(R.id.titleBar, 43);
        sViewsWithIds.put(R.id.backButton, 44);
    }

    public SettingsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 45 slots cover the root at 0 plus ids 1 to 44; the null argument means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to SettingBinding's fields in its parameter order, with localFieldCount 0 so
        // nothing is observed. Some slots feed several fields: 12 fills banner and bannerView, 35
        // fills autoPlaySwitch and autoPlayToggle, and 37 fills seekBar, bubbleSeekBar and
        // playSpeedSeekBar, so each group names one view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[12], (AppCompatImageView) bindings[35], (BubbleSeekBar) bindings[37], (BubbleSeekBar) bindings[37], (NestedScrollView) bindings[1], (LinearLayout) bindings[2], (ShapeableImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[6], (LinearLayout) bindings[7], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (RadioGroup) bindings[18], (RadioButton) bindings[19], (RadioButton) bindings[20], (RadioButton) bindings[21], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[23], (RadioGroup) bindings[24], (RadioButton) bindings[25], (RadioButton) bindings[26], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[30], (LinearLayout) bindings[31], (LinearLayout) bindings[32], (LinearLayout) bindings[33], (LinearLayout) bindings[34], (AppCompatImageView) bindings[35], (LinearLayout) bindings[36], (BubbleSeekBar) bindings[37], (AppCompatImageView) bindings[38], (LinearLayout) bindings[39], (LinearLayout) bindings[40], (AppCompatTextView) bindings[41], (LinearLayout) bindings[42], (LinearLayout) bindings[43], (AppCompatImageView) bindings[44]);
        // Sets every bit for the start; invalidateAll below replaces this with 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Leaves a rebind pending, so executeBindings runs once after construction.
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
