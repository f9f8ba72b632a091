/*
 * Abstract binding of the VIP status layout that exposes each view with an id as a public final
 * field. The constructor receives all views as parameters in alphabetical order of name. It
 * forwards seven of them to ActivityVipStatusBinding in that parent's own order. It then stores
 * every view here as well, so the parent's names and these fields reach the same objects. Beyond
 * these references it keeps no state of its own.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * activity_vip_status's views by id; the names VipStatusActivity reads come from ActivityVipStatusBinding.
 */
public abstract class BasePersonInfoBinding extends ActivityVipStatusBinding {
    /**
     * back is also passed to the parent, as its second view.
     */
    @NonNull
    public final AppCompatImageView back;
    /**
     * clPersonInfo is not passed to the parent and is reached only through this field.
     */
    @NonNull
    public final ConstraintLayout clPersonInfo;
    /**
     * ivAvatar2 to ivAvatar4 share their numbers with tvNickname, tvComment and tvSync 2 to 4
     * below, while tvVoice exists only for 2 and 4.
     */
    @NonNull
    public final AppCompatImageView ivAvatar2;
    @NonNull
    public final AppCompatImageView ivAvatar3;
    @NonNull
    public final AppCompatImageView ivAvatar4;
    /**
     * The parent's first view, and the only ShapeableImageView in this binding.
     */
    @NonNull
    public final ShapeableImageView ivPersonImg;
    /**
     * ivPersonOne and ivPersonTwo share their prefixes with the tvPersonOne and tvPersonTwo name,
     * tag and body texts.
     */
    @NonNull
    public final AppCompatImageView ivPersonOne;
    @NonNull
    public final AppCompatImageView ivPersonTwo;
    /**
     * ivVipTip is passed to the parent last.
     */
    @NonNull
    public final AppCompatImageView ivVipTip;
    /**
     * The only LinearLayout here, passed to the parent fourth; multipleTvAutomatic below is kept
     * only in this class.
     */
    @NonNull
    public final LinearLayout multipleAutomaticArea;
    @NonNull
    public final AppCompatTextView multipleTvAutomatic;
    /**
     * toolbar is a ConstraintLayout kept only here, not in the parent.
     */
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final AppCompatTextView tvComment2;
    @NonNull
    public final AppCompatTextView tvComment3;
    @NonNull
    public final AppCompatTextView tvComment4;
    /**
     * The six tvMultiple texts arrive as constructor parameters in alphabetical order (Five, Four,
     * One, Six, Three, Two), not counting order; views are matched by position, so a call must
     * keep that order.
     */
    @NonNull
    public final AppCompatTextView tvMultipleFive;
    @NonNull
    public final AppCompatTextView tvMultipleFour;
    @NonNull
    public final AppCompatTextView tvMultipleOne;
    @NonNull
    public final AppCompatTextView tvMultipleSix;
    @NonNull
    public final AppCompatTextView tvMultipleThree;
    @NonNull
    public final AppCompatTextView tvMultipleTwo;
    @NonNull
    public final AppCompatTextView tvNickname2;
    @NonNull
    public final AppCompatTextView tvNickname3;
    @NonNull
    public final AppCompatTextView tvNickname4;
    /**
     * tvPersonInfo and tvPersonName are both passed to the parent, third and fifth.
     */
    @NonNull
    public final AppCompatTextView tvPersonInfo;
    @NonNull
    public final AppCompatTextView tvPersonName;
    @NonNull
    public final AppCompatTextView tvPersonOneBody;
    @NonNull
    public final AppCompatTextView tvPersonOneName;
    @NonNull
    public final AppCompatTextView tvPersonOneTag;
    @NonNull
    public final AppCompatTextView tvPersonTwoBody;
    @NonNull
    public final AppCompatTextView tvPersonTwoName;
    @NonNull
    public final AppCompatTextView tvPersonTwoTag;
    @NonNull
    public final AppCompatTextView tvSync2;
    @NonNull
    public final AppCompatTextView tvSync3;
    @NonNull
    public final AppCompatTextView tvSync4;
    @NonNull
    public final AppCompatTextView tvVipIntroduceTitle;
    @NonNull
    public final AppCompatTextView tvVoice2;
    @NonNull
    public final AppCompatTextView tvVoice4;
    /**
     * A plain View, passed to the parent sixth.
     */
    @NonNull
    public final View viewStatus;

    public BasePersonInfoBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView back, ConstraintLayout clPersonInfo, AppCompatImageView ivAvatar2, AppCompatImageView ivAvatar3, AppCompatImageView ivAvatar4, ShapeableImageView ivPersonImg, AppCompatImageView ivPersonOne, AppCompatImageView ivPersonTwo, AppCompatImageView ivVipTip, LinearLayout multipleAutomaticArea, AppCompatTextView multipleTvAutomatic, ConstraintLayout toolbar, AppCompatTextView tvComment2, AppCompatTextView tvComment3, AppCompatTextView tvComment4, AppCompatTextView tvMultipleFive, AppCompatTextView tvMultipleFour, AppCompatTextView tvMultipleOne, AppCompatTextView tvMultipleSix, AppCompatTextView tvMultipleThree, AppCompatTextView tvMultipleTwo, AppCompatTextView tvNickname2, AppCompatTextView tvNickname3, AppCompatTextView tvNickname4, AppCompatTextView tvPersonInfo, AppCompatTextView tvPersonName, AppCompatTextView tvPersonOneBody, AppCompatTextView tvPersonOneName, AppCompatTextView tvPersonOneTag, AppCompatTextView tvPersonTwoBody, AppCompatTextView tvPersonTwoName, AppCompatTextView tvPersonTwoTag, AppCompatTextView tvSync2, AppCompatTextView tvSync3, AppCompatTextView tvSync4, AppCompatTextView tvVipIntroduceTitle, AppCompatTextView tvVoice2, AppCompatTextView tvVoice4, View viewStatus) {
        // The parent takes these seven views by position, so swapping two arguments of the same
        // type still compiles but binds the wrong view under the parent's name.
        super(bindingComponent, root, localFieldCount, ivPersonImg, back, tvPersonInfo, multipleAutomaticArea, tvPersonName, viewStatus, ivVipTip);
        // Each view is stored here as well as in the parent. Both names hold the same object, so
        // neither needs to be kept in step with the other.
        this.back = back;
        this.clPersonInfo = clPersonInfo;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivAvatar4 = ivAvatar4;
        this.ivPersonImg = ivPersonImg;
        this.ivPersonOne = ivPersonOne;
        this.ivPersonTwo = ivPersonTwo;
        this.ivVipTip = ivVipTip;
        this.multipleAutomaticArea = multipleAutomaticArea;
        this.multipleTvAutomatic = multipleTvAutomatic;
        this.toolbar = toolbar;
        this.tvComment2 = tvComment2;
        this.tvComment3 = tvComment3;
        this.tvComment4 = tvComment4;
        this.tvMultipleFive = tvMultipleFive;
        this.tvMultipleFour = tvMultipleFour;
        this.tvMultipleOne = tvMultipleOne;
        this.tvMultipleSix = tvMultipleSix;
        this.tvMultipleThree = tvMultipleThree;
        this.tvMultipleTwo = tvMultipleTwo;
        this.tvNickname2 = tvNickname2;
        this.tvNickname3 = tvNickname3;
        this.tvNickname4 = tvNickname4;
        this.tvPersonInfo = tvPersonInfo;
        this.tvPersonName = tvPersonName;
        this.tvPersonOneBody = tvPersonOneBody;
        this.tvPersonOneName = tvPersonOneName;
        this.tvPersonOneTag = tvPersonOneTag;
        this.tvPersonTwoBody = tvPersonTwoBody;
        this.tvPersonTwoName = tvPersonTwoName;
        this.tvPersonTwoTag = tvPersonTwoTag;
        this.tvSync2 = tvSync2;
        this.tvSync3 = tvSync3;
        this.tvSync4 = tvSync4;
        this.tvVipIntroduceTitle = tvVipIntroduceTitle;
        this.tvVoice2 = tvVoice2;
        this.tvVoice4 = tvVoice4;
        this.viewStatus = viewStatus;
    }
}
