/*
 * Holds a final reference to each view of one screen layout under the ViewDataBinding base, so
 * callers reach views without lookups by id. The constructor is the only writer: it passes
 * bindingComponent, root and localFieldCount to the base, copies every view argument into the
 * field of the same name, then points a second set of fields at some of those same arguments. That
 * second set adds no views, only extra names, so one view object can answer to two or three
 * fields, and a change made through any of them is seen through all. No other state is kept and
 * nothing runs after construction.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.alvolor.android.menu.widget.HomeRedLottieView;

/**
 * activity_vip_single_item's views by id, plus the names VipSingleItemActivity and its helpers read (agreeIcon, planOne, priceOne, ...), each pointing at the view it stands for.
 */
public abstract class BaseSingleVipBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomBtn;
    @NonNull
    public final LinearLayout exitDialogTimerArea;
    @NonNull
    public final AppCompatTextView exitDialogTvHour;
    @NonNull
    public final AppCompatTextView exitDialogTvMill;
    @NonNull
    public final AppCompatTextView exitDialogTvMinute;
    @NonNull
    public final AppCompatTextView exitDialogTvSecond;
    /**
     * A ConstraintLayout Group applies its visibility to each view it references, so showing or
     * hiding it toggles those views together; group is another name for this same object.
     */
    @NonNull
    public final Group groupHolder;
    @NonNull
    public final AppCompatImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivAvatar2;
    @NonNull
    public final AppCompatImageView ivAvatar3;
    @NonNull
    public final AppCompatImageView ivAvatar4;
    @NonNull
    public final AppCompatImageView ivAvatar5;
    @NonNull
    public final AppCompatTextView ivHuaWeiPayHint;
    @NonNull
    public final AppCompatImageView ivSingleCutDown;
    @NonNull
    public final AppCompatImageView ivWeChatLogo;
    @NonNull
    public final AppCompatTextView ivWeChatPayHint;
    @NonNull
    public final AppCompatTextView ivZhiFuBaoPayHint;
    @NonNull
    public final HomeRedLottieView lottieView;
    /**
     * agreeIcon points at this same image view.
     */
    @NonNull
    public final AppCompatImageView multipleIvAgree;
    /**
     * Held under three names: this one, bottomInfoView and closeButton. A View keeps a single
     * OnClickListener, so a listener set through any of the three replaces one set through
     * another.
     */
    @NonNull
    public final ConstraintLayout multipleIvAgreeArea;
    @NonNull
    public final LinearLayout singleAutoSubInfoArea;
    @NonNull
    public final AppCompatImageView singleIcCouponTag;
    @NonNull
    public final AppCompatImageView singleIcRedCardLine;
    @NonNull
    public final AppCompatImageView singleLeftYellowPoint;
    @NonNull
    public final AppCompatImageView singleRightYellowPoint;
    @NonNull
    public final TextView singleSubTvInfo;
    /**
     * viewPager is the same ViewPager2, so an adapter or page callback set through either name
     * belongs to this one pager.
     */
    @NonNull
    public final ViewPager2 singleTopVp2;
    @NonNull
    public final AppCompatTextView singleTvDailyPrice;
    @NonNull
    public final AppCompatTextView singleTvDiscountNum;
    @NonNull
    public final AppCompatTextView singleTvDiscountTag;
    @NonNull
    public final AppCompatTextView singleTvUseCoupon;
    /**
     * Not a view but another binding object of type VipIndicatorBinding; indicators refers to this
     * same object.
     */
    @NonNull
    public final VipIndicatorBinding top;
    @NonNull
    public final View topView;
    /**
     * priceBottomView is another name for this ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout topContent;
    @NonNull
    public final AppCompatTextView tvComment;
    @NonNull
    public final AppCompatTextView tvComment2;
    @NonNull
    public final AppCompatTextView tvComment3;
    @NonNull
    public final AppCompatTextView tvComment4;
    @NonNull
    public final AppCompatTextView tvComment5;
    @NonNull
    public final AppCompatTextView tvComments;
    @NonNull
    public final AppCompatTextView tvMultipleBottom;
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
    public final AppCompatTextView tvNickname;
    @NonNull
    public final AppCompatTextView tvNickname2;
    @NonNull
    public final AppCompatTextView tvNickname3;
    @NonNull
    public final AppCompatTextView tvNickname4;
    @NonNull
    public final AppCompatTextView tvNickname5;
    @NonNull
    public final AppCompatTextView tvSync;
    @NonNull
    public final AppCompatTextView tvSync2;
    @NonNull
    public final AppCompatTextView tvSync3;
    @NonNull
    public final AppCompatTextView tvSync4;
    @NonNull
    public final AppCompatTextView tvSync5;
    @NonNull
    public final AppCompatTextView tvVoice;
    @NonNull
    public final AppCompatTextView tvVoice2;
    @NonNull
    public final AppCompatTextView tvVoice4;
    @NonNull
    public final View viewLottieHolder;
    /**
     * Also reachable as redLottie and redPacket; both hold this one object, so a listener or
     * visibility set through one name is the same under the others.
     */
    @NonNull
    public final HomeRedLottieView vipBtSubscribe;
    @NonNull
    public final AppCompatTextView vipBtSubscribeRightHint;
    @NonNull
    public final ConstraintLayout vipCloseRoot;
    @NonNull
    public final LinearLayout vipHuaWeiPayArea;
    @NonNull
    public final ConstraintLayout vipPayWaysArea;
    @NonNull
    public final AppCompatTextView vipSingleBottomTvArticle;
    @NonNull
    public final AppCompatImageView vipSingleIvClose;
    /**
     * Named three ways: vipSingleIvHuaWei, huaweiCheck and planOne all hold this image view.
     */
    @NonNull
    public final AppCompatImageView vipSingleIvHuaWei;
    /**
     * wxCheck and planTwo hold this same image view.
     */
    @NonNull
    public final AppCompatImageView vipSingleIvWeChat;
    /**
     * zfbCheck is the other name for this image view.
     */
    @NonNull
    public final AppCompatImageView vipSingleIvZhiFuBao;
    @NonNull
    public final ConstraintLayout vipSingleRoot;
    @NonNull
    public final AppCompatTextView vipSingleTvCloseTimer;
    /**
     * wxContainer aliases this area, as zfbContainer and huaweiContainer alias the pay-area
     * LinearLayouts declared beside it.
     */
    @NonNull
    public final LinearLayout vipWxPayArea;
    @NonNull
    public final LinearLayout vipZfbPayArea;
    /**
     * From here on no field adds a new view: each holds the same object as one of the fields
     * above, assigned at the end of the constructor.
     */
    @NonNull
    public final AppCompatImageView agreeIcon;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final AppCompatTextView bottomInfoText;
    @NonNull
    public final ConstraintLayout bottomInfoView;
    /**
     * Same ConstraintLayout as bottomInfoView and multipleIvAgreeArea; calls made on it act on
     * that one area.
     */
    @NonNull
    public final ConstraintLayout closeButton;
    @NonNull
    public final AppCompatTextView dailyPriceText;
    @NonNull
    public final AppCompatTextView discountText;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatTextView helpButton;
    @NonNull
    public final AppCompatImageView huaweiCheck;
    @NonNull
    public final LinearLayout huaweiContainer;
    @NonNull
    public final VipIndicatorBinding indicators;
    /**
     * Same image view as huaweiCheck and vipSingleIvHuaWei; planTwo likewise shares the view of
     * wxCheck.
     */
    @NonNull
    public final AppCompatImageView planOne;
    @NonNull
    public final AppCompatImageView planTwo;
    @NonNull
    public final ConstraintLayout priceBottomView;
    /**
     * Text set through priceOne appears in exitDialogTvHour, since both names hold that one view;
     * the same holds pairwise for priceTwo to priceFour.
     */
    @NonNull
    public final AppCompatTextView priceOne;
    @NonNull
    public final AppCompatTextView priceTwo;
    @NonNull
    public final AppCompatTextView priceThree;
    @NonNull
    public final AppCompatTextView priceFour;
    @NonNull
    public final TextView productLineText;
    @NonNull
    public final HomeRedLottieView redLottie;
    @NonNull
    public final HomeRedLottieView redPacket;
    @NonNull
    public final AppCompatTextView rightHintText;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final AppCompatImageView wxCheck;
    @NonNull
    public final LinearLayout wxContainer;
    @NonNull
    public final AppCompatImageView zfbCheck;
    @NonNull
    public final LinearLayout zfbContainer;

    /**
     * Arguments are positional and many share the type AppCompatTextView, so two swapped arguments
     * of that type still compile and simply bind a different view to each name; callers must keep
     * this exact order.
     */
    public BaseSingleVipBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout bottomBtn, LinearLayout exitDialogTimerArea, AppCompatTextView exitDialogTvHour, AppCompatTextView exitDialogTvMill, AppCompatTextView exitDialogTvMinute, AppCompatTextView exitDialogTvSecond, Group groupHolder, AppCompatImageView ivAvatar, AppCompatImageView ivAvatar2, AppCompatImageView ivAvatar3, AppCompatImageView ivAvatar4, AppCompatImageView ivAvatar5, AppCompatTextView ivHuaWeiPayHint, AppCompatImageView ivSingleCutDown, AppCompatImageView ivWeChatLogo, AppCompatTextView ivWeChatPayHint, AppCompatTextView ivZhiFuBaoPayHint, HomeRedLottieView lottieView, AppCompatImageView multipleIvAgree, ConstraintLayout multipleIvAgreeArea, LinearLayout singleAutoSubInfoArea, AppCompatImageView singleIcCouponTag, AppCompatImageView singleIcRedCardLine, AppCompatImageView singleLeftYellowPoint, AppCompatImageView singleRightYellowPoint, TextView singleSubTvInfo, ViewPager2 singleTopVp2, AppCompatTextView singleTvDailyPrice, AppCompatTextView singleTvDiscountNum, AppCompatTextView singleTvDiscountTag, AppCompatTextView singleTvUseCoupon, VipIndicatorBinding top, View topView, ConstraintLayout topContent, AppCompatTextView tvComment, AppCompatTextView tvComment2, AppCompatTextView tvComment3, AppCompatTextView tvComment4, AppCompatTextView tvComment5, AppCompatTextView tvComments, AppCompatTextView tvMultipleBottom, AppCompatTextView tvMultipleFive, AppCompatTextView tvMultipleFour, AppCompatTextView tvMultipleOne, AppCompatTextView tvMultipleSix, AppCompatTextView tvMultipleThree, AppCompatTextView tvMultipleTwo, AppCompatTextView tvNickname, AppCompatTextView tvNickname2, AppCompatTextView tvNickname3, AppCompatTextView tvNickname4, AppCompatTextView tvNickname5, AppCompatTextView tvSync, AppCompatTextView tvSync2, AppCompatTextView tvSync3, AppCompatTextView tvSync4, AppCompatTextView tvSync5, AppCompatTextView tvVoice, AppCompatTextView tvVoice2, AppCompatTextView tvVoice4, View viewLottieHolder, HomeRedLottieView vipBtSubscribe, AppCompatTextView vipBtSubscribeRightHint, ConstraintLayout vipCloseRoot, LinearLayout vipHuaWeiPayArea, ConstraintLayout vipPayWaysArea, AppCompatTextView vipSingleBottomTvArticle, AppCompatImageView vipSingleIvClose, AppCompatImageView vipSingleIvHuaWei, AppCompatImageView vipSingleIvWeChat, AppCompatImageView vipSingleIvZhiFuBao, ConstraintLayout vipSingleRoot, AppCompatTextView vipSingleTvCloseTimer, LinearLayout vipWxPayArea, LinearLayout vipZfbPayArea) {
        // Java requires the base constructor first; ViewDataBinding gets bindingComponent, root
        // and localFieldCount unchanged, and none of the views are passed to it.
        super(bindingComponent, root, localFieldCount);
        // Each view argument lands in its own final field; a final field must be set exactly once
        // in the constructor, so a field left out or set twice stops the class compiling.
        this.bottomBtn = bottomBtn;
        this.exitDialogTimerArea = exitDialogTimerArea;
        this.exitDialogTvHour = exitDialogTvHour;
        this.exitDialogTvMill = exitDialogTvMill;
        this.exitDialogTvMinute = exitDialogTvMinute;
        this.exitDialogTvSecond = exitDialogTvSecond;
        this.groupHolder = groupHolder;
        this.ivAvatar = ivAvatar;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivAvatar4 = ivAvatar4;
        this.ivAvatar5 = ivAvatar5;
        this.ivHuaWeiPayHint = ivHuaWeiPayHint;
        this.ivSingleCutDown = ivSingleCutDown;
        this.ivWeChatLogo = ivWeChatLogo;
        this.ivWeChatPayHint = ivWeChatPayHint;
        this.ivZhiFuBaoPayHint = ivZhiFuBaoPayHint;
        this.lottieView = lottieView;
        this.multipleIvAgree = multipleIvAgree;
        this.multipleIvAgreeArea = multipleIvAgreeArea;
        this.singleAutoSubInfoArea = singleAutoSubInfoArea;
        this.singleIcCouponTag = singleIcCouponTag;
        this.singleIcRedCardLine = singleIcRedCardLine;
        this.singleLeftYellowPoint = singleLeftYellowPoint;
        this.singleRightYellowPoint = singleRightYellowPoint;
        this.singleSubTvInfo = singleSubTvInfo;
        this.singleTopVp2 = singleTopVp2;
        this.singleTvDailyPrice = singleTvDailyPrice;
        this.singleTvDiscountNum = singleTvDiscountNum;
        this.singleTvDiscountTag = singleTvDiscountTag;
        this.singleTvUseCoupon = singleTvUseCoupon;
        this.top = top;
        this.topView = topView;
        this.topContent = topContent;
        this.tvComment = tvComment;
        this.tvComment2 = tvComment2;
        this.tvComment3 = tvComment3;
        this.tvComment4 = tvComment4;
        this.tvComment5 = tvComment5;
        this.tvComments = tvComments;
        this.tvMultipleBottom = tvMultipleBottom;
        this.tvMultipleFive = tvMultipleFive;
        this.tvMultipleFour = tvMultipleFour;
        this.tvMultipleOne = tvMultipleOne;
        this.tvMultipleSix = tvMultipleSix;
        this.tvMultipleThree = tvMultipleThree;
        this.tvMultipleTwo = tvMultipleTwo;
        this.tvNickname = tvNickname;
        this.tvNickname2 = tvNickname2;
        this.tvNickname3 = tvNickname3;
        this.tvNickname4 = tvNickname4;
        this.tvNickname5 = tvNickname5;
        this.tvSync = tvSync;
        this.tvSync2 = tvSync2;
        this.tvSync3 = tvSync3;
        this.tvSync4 = tvSync4;
        this.tvSync5 = tvSync5;
        this.tvVoice = tvVoice;
        this.tvVoice2 = tvVoice2;
        this.tvVoice4 = tvVoice4;
        this.viewLottieHolder = viewLottieHolder;
        this.vipBtSubscribe = vipBtSubscribe;
        this.vipBtSubscribeRightHint = vipBtSubscribeRightHint;
        this.vipCloseRoot = vipCloseRoot;
        this.vipHuaWeiPayArea = vipHuaWeiPayArea;
        this.vipPayWaysArea = vipPayWaysArea;
        this.vipSingleBottomTvArticle = vipSingleBottomTvArticle;
        this.vipSingleIvClose = vipSingleIvClose;
        this.vipSingleIvHuaWei = vipSingleIvHuaWei;
        this.vipSingleIvWeChat = vipSingleIvWeChat;
        this.vipSingleIvZhiFuBao = vipSingleIvZhiFuBao;
        this.vipSingleRoot = vipSingleRoot;
        this.vipSingleTvCloseTimer = vipSingleTvCloseTimer;
        this.vipWxPayArea = vipWxPayArea;
        this.vipZfbPayArea = vipZfbPayArea;
        // The aliases read the parameters, not the fields, but both hold the same reference, so
        // for example agreeIcon == multipleIvAgree is true after construction; nothing here
        // creates or copies a view.
        this.agreeIcon = multipleIvAgree;
        this.backButton = vipSingleIvClose;
        this.bannerContainer = singleAutoSubInfoArea;
        this.bottomInfoText = tvMultipleBottom;
        this.bottomInfoView = multipleIvAgreeArea;
        // closeButton takes the same argument as bottomInfoView on the line above.
        this.closeButton = multipleIvAgreeArea;
        this.dailyPriceText = singleTvDailyPrice;
        this.discountText = singleTvDiscountNum;
        this.group = groupHolder;
        this.helpButton = vipSingleBottomTvArticle;
        // vipSingleIvHuaWei feeds huaweiCheck here and planOne three lines below, giving that view
        // three names in all.
        this.huaweiCheck = vipSingleIvHuaWei;
        this.huaweiContainer = vipHuaWeiPayArea;
        this.indicators = top;
        this.planOne = vipSingleIvHuaWei;
        this.planTwo = vipSingleIvWeChat;
        this.priceBottomView = topContent;
        // Order traced: exitDialogTvHour becomes priceOne, exitDialogTvMinute priceTwo,
        // exitDialogTvSecond priceThree and exitDialogTvMill priceFour, which differs from the
        // parameter order, where Mill comes before Minute.
        this.priceOne = exitDialogTvHour;
        this.priceTwo = exitDialogTvMinute;
        this.priceThree = exitDialogTvSecond;
        this.priceFour = exitDialogTvMill;
        this.productLineText = singleSubTvInfo;
        // Two fields take vipBtSubscribe, so redLottie == redPacket and both equal vipBtSubscribe.
        this.redLottie = vipBtSubscribe;
        this.redPacket = vipBtSubscribe;
        this.rightHintText = vipBtSubscribeRightHint;
        this.viewPager = singleTopVp2;
        this.wxCheck = vipSingleIvWeChat;
        this.wxContainer = vipWxPayArea;
        this.zfbCheck = vipSingleIvZhiFuBao;
        this.zfbContainer = vipZfbPayArea;
    }
}
