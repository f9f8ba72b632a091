/*
 * Keeps references to the settings screen's views so screen code can reach them without looking
 * them up. A subclass finds each view and passes it to the constructor, which stores it in a
 * public final field. ViewDataBinding keeps the root view and decides when the subclass's
 * executeBindings runs. SettingsFragmentBinding is the subclass here: it maps view ids to slots
 * and hands the slots over in this class's parameter order, so the two lists must change together.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract because it binds nothing itself; a subclass supplies executeBindings,
 * hasPendingBindings, invalidateAll, onFieldChange and setVariable.
 */
public abstract class SettingBinding extends ViewDataBinding {
    /**
     * SettingsFragmentBinding passes slot 12 both here and to bannerView, so both fields name one
     * view.
     */
    @NonNull
    public final LinearLayout banner;
    /**
     * The same view as autoPlayToggle; SettingsFragmentBinding passes slot 35 to both.
     */
    @NonNull
    public final AppCompatImageView autoPlaySwitch;
    /**
     * seekBar, bubbleSeekBar and playSpeedSeekBar all receive slot 37 in SettingsFragmentBinding,
     * so a change made through any of the three affects the same view.
     */
    @NonNull
    public final BubbleSeekBar seekBar;
    @NonNull
    public final BubbleSeekBar bubbleSeekBar;
    /**
     * Slot 1 in SettingsFragmentBinding, the first view after the root at slot 0.
     */
    @NonNull
    public final NestedScrollView scrollFrame;
    @NonNull
    public final LinearLayout cardView;
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final AppCompatTextView nicknameText;
    @NonNull
    public final AppCompatTextView bindWxText;
    @NonNull
    public final AppCompatImageView infoButton;
    @NonNull
    public final LinearLayout vipPurchaseButton;
    @NonNull
    public final AppCompatImageView vipIcon;
    @NonNull
    public final AppCompatTextView vipStatusTitle;
    @NonNull
    public final AppCompatTextView vipDescText;
    @NonNull
    public final AppCompatTextView vipExpireText;
    @NonNull
    public final LinearLayout bannerView;
    @NonNull
    public final LinearLayout nonVipGroup;
    /**
     * dayText, hourText, minuteText and secondText are four distinct views, slots 14 to 17 in
     * SettingsFragmentBinding.
     */
    @NonNull
    public final AppCompatTextView dayText;
    @NonNull
    public final AppCompatTextView hourText;
    @NonNull
    public final AppCompatTextView minuteText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final RadioGroup languageGroup;
    @NonNull
    public final RadioButton annualRadio;
    @NonNull
    public final RadioButton quarterRadio;
    /**
     * annualRadio, quarterRadio and detainRadio come from slots 19 to 21, with priceText and
     * detainPriceText right after at 22 and 23.
     */
    @NonNull
    public final RadioButton detainRadio;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView detainPriceText;
    @NonNull
    public final RadioGroup wxPayGroup;
    @NonNull
    public final RadioButton wxPayRadio;
    @NonNull
    public final RadioButton zhifubaoRadio;
    @NonNull
    public final AppCompatTextView btnText;
    @NonNull
    public final AppCompatTextView detainBtnText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView cancelButton;
    @NonNull
    public final LinearLayout vipGroup;
    @NonNull
    public final LinearLayout cardLayout;
    @NonNull
    public final LinearLayout noteLayout;
    @NonNull
    public final LinearLayout speakButton;
    @NonNull
    public final AppCompatImageView autoPlayToggle;
    @NonNull
    public final LinearLayout speedContainer;
    @NonNull
    public final BubbleSeekBar playSpeedSeekBar;
    @NonNull
    public final AppCompatImageView recommendToggle;
    @NonNull
    public final LinearLayout helpLayout;
    @NonNull
    public final LinearLayout feedbackLayout;
    @NonNull
    public final AppCompatTextView tvNoticeCount;
    @NonNull
    public final LinearLayout aboutUsLayout;
    @NonNull
    public final LinearLayout titleBar;
    /**
     * Slot 44, the last of the 45 slots that SettingsFragmentBinding maps.
     */
    @NonNull
    public final AppCompatImageView backButton;

    public SettingBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout banner, AppCompatImageView autoPlaySwitch, BubbleSeekBar seekBar, BubbleSeekBar bubbleSeekBar, NestedScrollView scrollFrame, LinearLayout cardView, ShapeableImageView avatarView, AppCompatTextView nicknameText, AppCompatTextView bindWxText, AppCompatImageView infoButton, LinearLayout vipPurchaseButton, AppCompatImageView vipIcon, AppCompatTextView vipStatusTitle, AppCompatTextView vipDescText, AppCompatTextView vipExpireText, LinearLayout bannerView, LinearLayout nonVipGroup, AppCompatTextView dayText, AppCompatTextView hourText, AppCompatTextView minuteText, AppCompatTextView secondText, RadioGroup languageGroup, RadioButton annualRadio, RadioButton quarterRadio, RadioButton detainRadio, AppCompatTextView priceText, AppCompatTextView detainPriceText, RadioGroup wxPayGroup, RadioButton wxPayRadio, RadioButton zhifubaoRadio, AppCompatTextView btnText, AppCompatTextView detainBtnText, AppCompatTextView actionText, AppCompatTextView cancelButton, LinearLayout vipGroup, LinearLayout cardLayout, LinearLayout noteLayout, LinearLayout speakButton, AppCompatImageView autoPlayToggle, LinearLayout speedContainer, BubbleSeekBar playSpeedSeekBar, AppCompatImageView recommendToggle, LinearLayout helpLayout, LinearLayout feedbackLayout, AppCompatTextView tvNoticeCount, LinearLayout aboutUsLayout, LinearLayout titleBar, AppCompatImageView backButton) {
        // localFieldCount sizes ViewDataBinding's table of observed fields;
        // SettingsFragmentBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so these assignments are the only place they are set.
        this.banner = banner;
        this.autoPlaySwitch = autoPlaySwitch;
        this.seekBar = seekBar;
        this.bubbleSeekBar = bubbleSeekBar;
        this.scrollFrame = scrollFrame;
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.nicknameText = nicknameText;
        this.bindWxText = bindWxText;
        this.infoButton = infoButton;
        this.vipPurchaseButton = vipPurchaseButton;
        this.vipIcon = vipIcon;
        this.vipStatusTitle = vipStatusTitle;
        this.vipDescText = vipDescText;
        this.vipExpireText = vipExpireText;
        this.bannerView = bannerView;
        this.nonVipGroup = nonVipGroup;
        this.dayText = dayText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.languageGroup = languageGroup;
        this.annualRadio = annualRadio;
        this.quarterRadio = quarterRadio;
        this.detainRadio = detainRadio;
        this.priceText = priceText;
        this.detainPriceText = detainPriceText;
        this.wxPayGroup = wxPayGroup;
        this.wxPayRadio = wxPayRadio;
        this.zhifubaoRadio = zhifubaoRadio;
        this.btnText = btnText;
        this.detainBtnText = detainBtnText;
        this.actionText = actionText;
        this.cancelButton = cancelButton;
        this.vipGroup = vipGroup;
        this.cardLayout = cardLayout;
        this.noteLayout = noteLayout;
        this.speakButton = speakButton;
        this.autoPlayToggle = autoPlayToggle;
        this.speedContainer = speedContainer;
        this.playSpeedSeekBar = playSpeedSeekBar;
        this.recommendToggle = recommendToggle;
        this.helpLayout = helpLayout;
        this.feedbackLayout = feedbackLayout;
        this.tvNoticeCount = tvNoticeCount;
        this.aboutUsLayout = aboutUsLayout;
        this.titleBar = titleBar;
        this.backButton = backButton;
    }
}
