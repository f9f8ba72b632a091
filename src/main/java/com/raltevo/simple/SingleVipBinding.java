/*
 * Data binding for the single-VIP layout. The static tables tell ViewDataBinding.mapBindings where
 * each view and the one included indicator layout land in a 77-slot array, and the constructor
 * hands those slots to the base class, cast by index. mDirtyFlags, guarded by this object's
 * monitor, records pending work: invalidateAll sets bit 0x2, and bit 0x1 is set when the nested
 * binding top reports a change to field 0. executeBindings clears the mask and then only runs
 * top's pending bindings, so this class sets no view values itself.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.realtime.translator.R;
import com.alvolor.android.menu.widget.HomeRedLottieView;

public class SingleVipBinding extends BaseSingleVipBinding {

    /**
     * 77 slots cover indices 0 to 76. Slots 0 and 1 hold the two ConstraintLayouts whose tags the
     * constructor clears, slot 2 holds the included binding, and slots 3 to 76 hold the id-mapped
     * views.
     */
    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(77);
    @Nullable public static final SparseIntArray sViewsWithIds;
    static {
        // The single_vip_indicator_layout include sits under the view at slot 1 and is bound into
        // slot 2, so bindings[2] holds a VipIndicatorBinding rather than a plain view.
        sIncludes.setIncludes(1, new String[] {"single_vip_indicator_layout"}, new int[] {2},
                new int[] {R.layout.single_vip_indicator_layout});
        // Each slot number here must match the bindings[...] index cast in the constructor. For
        // example, R.id.vipSingleRoot maps to 3 and is passed as (ConstraintLayout) bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipSingleRoot, 3);
        sViewsWithIds.put(R.id.singleTopVp2, 4);
        sViewsWithIds.put(R.id.tv_multiple_one, 5);
        sViewsWithIds.put(R.id.tv_multiple_two, 6);
        sViewsWithIds.put(R.id.tv_multiple_three, 7);
        sViewsWithIds.put(R.id.tv_multiple_four, 8);
        sViewsWithIds.put(R.id.tv_multiple_five, 9);
        sViewsWithIds.put(R.id.tv_multiple_six, 10);
        sViewsWithIds.put(R.id.singleAutoSubInfoArea, 11);
        sViewsWithIds.put(R.id.singleSubTvInfo, 12);
        sViewsWithIds.put(R.id.tv_comments, 13);
        sViewsWithIds.put(R.id.iv_avatar, 14);
        sViewsWithIds.put(R.id.tv_nickname, 15);
        sViewsWithIds.put(R.id.tv_comment, 16);
        sViewsWithIds.put(R.id.tv_sync, 17);
        sViewsWithIds.put(R.id.tv_voice, 18);
        sViewsWithIds.put(R.id.iv_avatar2, 19);
        sViewsWithIds.put(R.id.tv_nickname2, 20);
        sViewsWithIds.put(R.id.tv_comment2, 21);
        sViewsWithIds.put(R.id.tv_sync2, 22);
        sViewsWithIds.put(R.id.tv_voice2, 23);
        sViewsWithIds.put(R.id.iv_avatar3, 24);
        sViewsWithIds.put(R.id.tv_nickname3, 25);
        sViewsWithIds.put(R.id.tv_comment3, 26);
        sViewsWithIds.put(R.id.tv_sync3, 27);
        sViewsWithIds.put(R.id.iv_avatar4, 28);
        sViewsWithIds.put(R.id.tv_nickname4, 29);
        sViewsWithIds.put(R.id.tv_comment4, 30);
        sViewsWithIds.put(R.id.tv_sync4, 31);
        sViewsWithIds.put(R.id.tv_voice4, 32);
        sViewsWithIds.put(R.id.iv_avatar5, 33);
        sViewsWithIds.put(R.id.tv_nickname5, 34);
        sViewsWithIds.put(R.id.tv_comment5, 35);
        sViewsWithIds.put(R.id.tv_sync5, 36);
        sViewsWithIds.put(R.id.vipCloseRoot, 37);
        sViewsWithIds.put(R.id.vipSingleTvCloseTimer, 38);
        sViewsWithIds.put(R.id.vipSingleIvClose, 39);
        sViewsWithIds.put(R.id.top, 40);
        sViewsWithIds.put(R.id.bottom_btn, 41);
        sViewsWithIds.put(R.id.top_content, 42);
        sViewsWithIds.put(R.id.single_ic_red_card_line, 43);
        sViewsWithIds.put(R.id.single_left_yellow_point, 44);
        sViewsWithIds.put(R.id.singleTvDailyPrice, 45);
        sViewsWithIds.put(R.id.single_right_yellow_point, 46);
        sViewsWithIds.put(R.id.iv_single_cut_down, 47);
        sViewsWithIds.put(R.id.single_tv_discount_tag, 48);
        sViewsWithIds.put(R.id.singleTvDiscountNum, 49);
        sViewsWithIds.put(R.id.exit_dialog_timer_area, 50);
        sViewsWithIds.put(R.id.exit_dialog_tv_hour, 51);
        sViewsWithIds.put(R.id.exit_dialog_tv_minute, 52);
        sViewsWithIds.put(R.id.exit_dialog_tv_second, 53);
        sViewsWithIds.put(R.id.exit_dialog_tv_mill, 54);
        sViewsWithIds.put(R.id.single_ic_coupon_tag, 55);
        sViewsWithIds.put(R.id.single_tv_use_coupon, 56);
        sViewsWithIds.put(R.id.vipPayWaysArea, 57);
        sViewsWithIds.put(R.id.vipWxPayArea, 58);
        sViewsWithIds.put(R.id.iv_we_chat_logo, 59);
        sViewsWithIds.put(R.id.iv_we_chat_pay_hint, 60);
        sViewsWithIds.put(R.id.vipSingleIvWeChat, 61);
        sViewsWithIds.put(R.id.vipZfbPayArea, 62);
        sViewsWithIds.put(R.id.iv_zhi_fu_bao_pay_hint, 63);
        sViewsWithIds.put(R.id.vipSingleIvZhiFuBao, 64);
        sViewsWithIds.put(R.id.vipHuaWeiPayArea, 65);
        sViewsWithIds.put(R.id.iv_hua_wei_pay_hint, 66);
        sViewsWithIds.put(R.id.vipSingleIvHuaWei, 67);
        sViewsWithIds.put(R.id.vipBtSubscribe, 68);
        sViewsWithIds.put(R.id.vipBtSubscribeRightHint, 69);
        sViewsWithIds.put(R.id.multipleIvAgreeArea, 70);
        sViewsWithIds.put(R.id.multipleIvAgree, 71);
        sViewsWithIds.put(R.id.tv_multiple_bottom, 72);
        sViewsWithIds.put(R.id.vipSingleBottomTvArticle, 73);
        sViewsWithIds.put(R.id.viewLottieHolder, 74);
        sViewsWithIds.put(R.id.lottieView, 75);
        sViewsWithIds.put(R.id.groupHolder, 76);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before the
     * first bind.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and fills the 77-slot array that the private
     * constructor unpacks.
     */
    public SingleVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }

    private SingleVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match the view type found at that slot. The local field count of 1 reserves local
        // field 0, which onFieldChange routes to top.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[41], (LinearLayout) bindings[50],
                (AppCompatTextView) bindings[51], (AppCompatTextView) bindings[54], (AppCompatTextView) bindings[52],
                (AppCompatTextView) bindings[53], (Group) bindings[76],
                (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[24],
                (AppCompatImageView) bindings[28], (AppCompatImageView) bindings[33], (AppCompatTextView) bindings[66],
                (AppCompatImageView) bindings[47], (AppCompatImageView) bindings[59], (AppCompatTextView) bindings[60],
                (AppCompatTextView) bindings[63], (HomeRedLottieView) bindings[75], (AppCompatImageView) bindings[71],
                (ConstraintLayout) bindings[70], (LinearLayout) bindings[11], (AppCompatImageView) bindings[55],
                (AppCompatImageView) bindings[43], (AppCompatImageView) bindings[44], (AppCompatImageView) bindings[46],
                (TextView) bindings[12], (ViewPager2) bindings[4], (AppCompatTextView) bindings[45],
                (AppCompatTextView) bindings[49], (AppCompatTextView) bindings[48], (AppCompatTextView) bindings[56],
                (VipIndicatorBinding) bindings[2], (View) bindings[40],
                (ConstraintLayout) bindings[42], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[35],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[72], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[29],
                (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[36],
                (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[32],
                (View) bindings[74],
                (HomeRedLottieView) bindings[68], (AppCompatTextView) bindings[69], (ConstraintLayout) bindings[37],
                (LinearLayout) bindings[65], (ConstraintLayout) bindings[57], (AppCompatTextView) bindings[73],
                (AppCompatImageView) bindings[39], (AppCompatImageView) bindings[67], (AppCompatImageView) bindings[61],
                (AppCompatImageView) bindings[64], (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[38],
                (LinearLayout) bindings[58], (LinearLayout) bindings[62]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Links top to this binding so that rebind requests from the include are handled through
        // this one.
        setContainedBinding(top);
        // Stores this binding as the root view's tag so it can be looked up from the root later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    /**
     * Overwrites the mask rather than OR-ing into it, so a pending 0x1 is replaced by 0x2. top is
     * invalidated outside the lock, and a rebind is requested last.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        top.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own mask under the lock, then asks top outside it; either source being dirty makes
     * the answer true. For example, a mask of 0 while top is still dirty returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables, so any id and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on to top as well, so lifecycle-aware updates inside the include follow the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        top.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only one tracked. Any other id returns false, and no rebind follows
     * from it.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTop((VipIndicatorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it ORs in bit 0x1 and returns true, which makes the framework request
     * a rebind. Other ids return false and leave the mask untouched. Worked case: mask 0 with
     * fieldId 0 gives 0x1, after which hasPendingBindings returns true.
     */
    private boolean onChangeTop(VipIndicatorBinding TopObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The whole mask is cleared under the lock before top's pending work runs. A change reported
     * afterwards sets a fresh bit for the next pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(top);
    }
}
