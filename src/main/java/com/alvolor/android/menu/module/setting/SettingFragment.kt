/*
 * Builds the settings screen: a playback-speed seek bar loaded from the stored speed, auto-play
 * and recommendation toggles, the VIP status card, the user's avatar and name, and a flow for
 * buying VIP. Each click is handed to a separate action object, and most of these are built with
 * this fragment. A purchase starts in purchaseSelectedSku, which either pays at once through
 * startPay or first starts a phone login; the end of that login comes back as an EventBus MsgEvent
 * with code 8, and onLoginIsVip then calls purchaseSelectedSku again. The isDestroyed flag is
 * cleared in initView and set in onDestroyView, and callbacks that may finish later check it
 * before touching the view. When rateChanged is set, onPause reports the original and adjusted
 * speed once.
 */
package com.alvolor.android.menu.module.setting

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.callaren.phonelogin.PhoneLoginHelper
import com.realtime.translator.R
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.event.MsgEvent
import com.raltevo.simple.AboutClickAction
import com.raltevo.simple.SettingFragmentClickListener
import com.raltevo.simple.AnalyticsReporter
import com.raltevo.simple.AnalyticsReporter3
import com.raltevo.simple.AppConfigSp
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppSettings
import com.raltevo.simple.AppDispatchers
import com.raltevo.simple.BindingFragment
import com.raltevo.simple.SettingHideClick
import com.raltevo.simple.DateFormatUtils
import com.raltevo.simple.DetainmentManager2
import com.raltevo.simple.DimenUtils
import com.raltevo.simple.FeedbackClickAction
import com.raltevo.simple.ShowPhoneDialogAction
import com.raltevo.simple.InfoClickAction
import com.raltevo.simple.LanguageChangeListener
import com.raltevo.simple.ListenerDispatcher
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.MainDispatcherHolder
import com.raltevo.simple.SettingLoginClickListener
import com.raltevo.simple.PayHelper
import com.raltevo.simple.PriceFormatter
import com.raltevo.simple.ToggleRecommendSetting
import com.raltevo.simple.ScrollAlphaListener
import com.raltevo.simple.SettingBinding
import com.raltevo.simple.SettingClickListener
import com.raltevo.simple.SettingRecommendCollector
import com.raltevo.simple.SettingResumeCollector
import com.raltevo.simple.SettingStateCollector
import com.raltevo.simple.SettingClickListener2
import com.raltevo.simple.SettingFragmentLoginCollector
import com.raltevo.simple.SkuInfo
import com.raltevo.simple.SettingDebugClickAction
import com.raltevo.simple.SpeedChangeListener
import com.raltevo.simple.SpeedContainerClickAction
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.UserInfo2
import com.raltevo.simple.UserInfoLoader
import com.raltevo.simple.PaySdkCore
import com.raltevo.simple.VipButtonClickAction
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.setOnDebouncedClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingFragment : BindingFragment<SettingBinding>() {
    @JvmField
    var skuDetail: SkuDetail? = null
    @JvmField
    var rateChanged = false
    @JvmField
    var originalRate = 0f
    @JvmField
    var adjustRate = 0f
    @JvmField
    var selectedIndex: Int? = -1
    @JvmField
    var isPaying = false
    @JvmField
    var sourceLabel: String? = null
    @JvmField
    var countDownTimer: CountDownTimer? = null
    @JvmField
    var isDestroyed = false
    @JvmField
    var pageTag: String? = null
    @JvmField
    var pendingFlag = false
    /** Customer-service phone and hours for the help dialog, loaded with the contact info. */
    @JvmField
    var phoneNumber: String? = null
    @JvmField
    var onlineTime: String? = null
    @JvmField
    var insetsApplied = false
    /**
     * 50 dp converted to pixels once, when the fragment is constructed.
     */
    @JvmField
    val scrollThreshold = DimenUtils.dp2px(50.0f)
    /**
     * Built on first access; if the fragment is not attached, requireContext throws, and the
     * result is null. Lazy keeps that result, null included, for every later call.
     */
    @JvmField
    val loadingDialogLazy: Lazy<LoadingDialog?> = lazy {
        try {
            LoadingDialog(requireContext())
        } catch (e: Exception) {
            null
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_setting

    /**
     * Wires the whole page in order: insets, seek bar, state collectors, toggles read from
     * preferences, click listeners, EventBus registration, and then the resume and login
     * collectors.
     */
    override fun initView(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The same fragment instance can get a new view after onDestroyView, so the flag is reset
        // on each view creation.
        isDestroyed = false
        binding?.backButton?.setOnClickListener(SettingClickListener(this, 0))
        ViewCompat.setOnApplyWindowInsetsListener(getView() as View, ListenerDispatcher(this))
        binding?.speedContainer?.visibility = View.GONE
        // The stored speed is the seek bar's start position and the baseline that onPause reports
        // as originalRate.
        val speed = AppConfigSp.instance.getPreferences().getFloat("key_play_speed", 1.0f)
        originalRate = speed
        val context = context
        if (context != null) {
            // The range is 0.5 to 2.0 split into 6 sections, so each section is (2.0 - 0.5) / 6 =
            // 0.25 wide, and the marks fall at 0.5, 0.75, 1.0 and so on up to 2.0.
            binding?.playSpeedSeekBar?.configBuilder?.let { configBuilder ->
                configBuilder.min = 0.5f
                configBuilder.progress = 0.5f
                configBuilder.max = 2.0f
                // Overrides the 0.5 set two lines above, so the thumb starts at the stored speed.
                configBuilder.progress = speed
                configBuilder.floatType = true
                configBuilder.trackSize = DimenUtils.dp2px(4f)
                configBuilder.thumbRadiusOnDragging = DimenUtils.dp2px(12f)
                configBuilder.thumbRadius = DimenUtils.dp2px(12f)
                configBuilder.showSectionMark = true
                val trackColor = ContextCompat.getColor(context, R.color.color_E9EAEC)
                configBuilder.trackColor = trackColor
                configBuilder.sectionTextColor = trackColor
                val colorAccent = ContextCompat.getColor(context, R.color.color_00ADCC)
                configBuilder.secondTrackColor = colorAccent
                configBuilder.thumbColor = colorAccent
                configBuilder.thumbTextColor = colorAccent
                configBuilder.bubbleColor = colorAccent
                // This runs after the accent assignment, so the thumb ends up white while the
                // bubble and thumb text stay accent-colored.
                configBuilder.thumbColor = ContextCompat.getColor(context, R.color.color_white)
                configBuilder.sectionCount = 6
                configBuilder.seekStepSection = true
                configBuilder.touchToSeek = true

                // Apply the builder's configuration to the seek bar
                val seekBar = configBuilder.seekBar
                seekBar.mMin = configBuilder.min
                seekBar.mMax = configBuilder.max
                seekBar.mProgress = configBuilder.progress
                seekBar.isFloatType = configBuilder.floatType
                seekBar.mTrackSize = configBuilder.trackSize
                seekBar.mSecondTrackSize = configBuilder.secondTrackSize
                seekBar.mThumbRadius = configBuilder.thumbRadius
                seekBar.mThumbRadiusOnDragging = configBuilder.thumbRadiusOnDragging
                seekBar.mTrackColor = configBuilder.trackColor
                seekBar.mSecondTrackColor = configBuilder.secondTrackColor
                seekBar.mThumbColor = configBuilder.thumbColor
                seekBar.mSectionCount = configBuilder.sectionCount
                seekBar.isShowSectionMark = configBuilder.showSectionMark
                seekBar.isAutoAdjustSectionMark = configBuilder.autoAdjustSectionMark
                seekBar.isShowSectionText = configBuilder.showSectionText
                seekBar.mSectionTextSize = configBuilder.sectionTextSize
                seekBar.mSectionTextColor = configBuilder.sectionTextColor
                seekBar.mSectionTextPosition = configBuilder.sectionTextPosition
                seekBar.mSectionTextInterval = configBuilder.sectionTextInterval
                seekBar.isShowThumbText = configBuilder.showThumbText
                seekBar.mThumbTextSize = configBuilder.thumbTextSize
                seekBar.mThumbTextColor = configBuilder.thumbTextColor
                seekBar.isShowProgressInFloat = configBuilder.showProgressInFloat
                seekBar.mAnimDuration = configBuilder.animDuration
                seekBar.isTouchToSeek = configBuilder.touchToSeek
                seekBar.isSeekStepSection = configBuilder.seekStepSection
                seekBar.isSeekBySection = configBuilder.seekBySection
                seekBar.mBubbleColor = configBuilder.bubbleColor
                seekBar.mBubbleTextSize = configBuilder.bubbleTextSize
                seekBar.mBubbleTextColor = configBuilder.bubbleTextColor
                seekBar.isAlwaysShowBubble = configBuilder.alwaysShowBubble
                seekBar.mAlwaysShowBubbleDelay = configBuilder.alwaysShowBubbleDelay
                seekBar.isHideBubble = configBuilder.hideBubble
                seekBar.isRtl = configBuilder.rtl
                seekBar.initConfigByPriority()
                seekBar.calculateRadiusOfBubbleArea()
                // SpeedChangeListener is attached only near the end of initView, so this block
                // runs only if a listener was already on the bar. It passes fromUser false so the
                // listener can tell this from a drag.
                val listener = seekBar.mProgressListener
                if (listener != null) {
                    listener.onProgressChanged(seekBar, seekBar.progress, seekBar.progressFloat, false)
                    listener.getProgressOnFinally(seekBar, seekBar.progress, seekBar.progressFloat, false)
                }
                // Drops the bar's reference to the builder once its values have been applied.
                seekBar.mConfigBuilder = null
                seekBar.requestLayout()
            }
        }

        // Both collectors run in the view's lifecycleScope, so they are cancelled with the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { SettingStateCollector(this@SettingFragment).run() }

        // Auto-play defaults to off and recommendations default to on when no value is stored.
        val autoPlay = AppConfigSp.instance.getPreferences().getBoolean("key_is_auto_play", false)
        binding?.autoPlayToggle?.isSelected = autoPlay
        binding?.recommendToggle?.let {
            it.isSelected = AppConfigSp.instance.getPreferences().getBoolean("settingRecommendTag", true)
        }
        viewLifecycleOwner.lifecycleScope.launch { SettingRecommendCollector(this@SettingFragment).run() }

        binding?.autoPlayToggle?.setOnClickListener(SettingClickListener2(this, 0))
        binding?.cancelButton?.setOnDebouncedClickListener(block = SettingHideClick(this))
        binding?.vipPurchaseButton?.setOnDebouncedClickListener(block = VipButtonClickAction(this))
        binding?.actionText?.setOnDebouncedClickListener(block = SettingFragmentClickListener(this))
        binding?.speedContainer?.setOnDebouncedClickListener(block = SpeedContainerClickAction(this))
        binding?.cardView?.setOnClickListener(SettingClickListener2(this, 1))
        binding?.cardLayout?.setOnClickListener(SettingClickListener(this, 1))
        binding?.feedbackLayout?.setOnDebouncedClickListener(block = FeedbackClickAction(this))
        binding?.aboutUsLayout?.setOnDebouncedClickListener(block = AboutClickAction(this))
        binding?.helpLayout?.setOnDebouncedClickListener(block = ShowPhoneDialogAction(this))
        binding?.playSpeedSeekBar?.setOnProgressChangedListener(SpeedChangeListener(this))
        // ToggleRecommendSetting and InfoClickAction are passed as they are, without a reference
        // to this fragment, unlike the other actions.
        binding?.recommendToggle?.setOnDebouncedClickListener(block = ToggleRecommendSetting)
        binding?.infoButton?.setOnDebouncedClickListener(block = InfoClickAction)
        binding?.scrollFrame?.setOnScrollChangeListener(ScrollAlphaListener(this))
        binding?.speakButton?.setOnDebouncedClickListener(block = SettingDebugClickAction(this))
        binding?.languageGroup?.setOnCheckedChangeListener(LanguageChangeListener(this))
        binding?.noteLayout?.setOnDebouncedClickListener(block = SettingLoginClickListener(this))
        // onLoginIsVip continues a purchase once the login that it waited for has finished.
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber is registered twice, so the check matters
            // when initView runs again for a new view.
            EventBus.getDefault().register(this)
        }

        val state = Lifecycle.State.RESUMED
        viewLifecycleOwner.lifecycleScope.launch { SettingResumeCollector(this@SettingFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { SettingFragmentLoginCollector.collect(this@SettingFragment) }
    }

    /**
     * Hiding the banner resets the stored detain end time to 0 even after the view is destroyed;
     * only the visibility change depends on the view still existing.
     */
    fun setBannerVisible(visible: Boolean) {
        if (!visible) {
            DetainmentManager2.putLong("key_detain_end_tine", 0L)
        }
        if (!isDestroyed) {
            binding?.bannerView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun getLoadingDialog(): LoadingDialog? = loadingDialogLazy.value

    /**
     * Pays for one SKU and reports the outcome. Price starts as the raw showPrice string and is
     * replaced by PriceFormatter.changeF2Y's result before the purchase starts, so the failure
     * report sends the formatted value.
     */
    fun startPay(sku: SkuInfo) {
        val skuId = sku.productId
        // Holds the displayed price, shared with the pay callbacks
        val price = Ref.ObjectRef<String>()
        price.element = sku.showPrice.toString()
        val updatePrice: (String) -> Unit = { price.element = it }
        updatePrice(PriceFormatter.changeF2Y(sku.showPrice.toString()))

        val activity = requireActivity()

        PayHelper.purchase(
            activity,
            sku,
            null,
            onSuccess = {
                if (!isDestroyed) {
                    // On success, the user info is reloaded first, and then the handler is called
                    // with null, not with the loaded user. This runs in AppDispatchers.scope on
                    // the main-thread dispatcher, not in the view's lifecycleScope.
                    val onUserInfo = PurchaseResultHandler("single_product_page", skuId, price, this)
                    AppDispatchers.scope.launch(AppDispatchers.context + MainDispatcherHolder.dispatcher) {
                        UserInfoLoader { onUserInfo(null) }.load()
                    }
                }
            },
            onFailure = { _, errorCode, _ ->
                if (!isDestroyed) {
                    // Error code -2 shows the cancel toast, and any other code shows the general
                    // payment error. Both cases report pay_fail with the code as the reason.
                    if (errorCode == -2) {
                        ToastUtils.show(R.string.ts_pay_cancel)
                    } else {
                        ToastUtils.show(R.string.ts_vip_pay_error)
                    }
                    val bundle = Bundle()
                    bundle.putString("page", "single_product_page")
                    bundle.putString("source", "setting_page")
                    bundle.putString("product_id", skuId)
                    bundle.putString("reason", errorCode.toString())
                    bundle.putString("price", price.element)
                    AnalyticsReporter3.reportEventWithBundle(AppContext.context, "pay_fail", bundle)
                }
            },
        )
    }

    /**
     * Picks the SKU from the checked radio button. Annual maps to getPaySku(5), quarter maps to
     * getPaySku(0), and anything else, including no checked button, maps to getPaySku(1). If that
     * SKU is missing, nothing happens.
     */
    fun purchaseSelectedSku() {
        val detail = skuDetail ?: return
        var selectedSku: SkuInfo? = null
        if (binding?.annualRadio?.isChecked == true) {
            selectedSku = detail.getPaySku(5)
        } else if (binding?.quarterRadio?.isChecked == true) {
            selectedSku = detail.getPaySku(0)
        } else {
            selectedSku = detail.getPaySku(1)
        }
        if (selectedSku != null) {
            try {
                // Pay directly when logged in, otherwise start the phone login first
                if (!PaySdkCore.userInfoFlow.value?.token.isNullOrBlank()) {
                    startPay(selectedSku)
                } else {
                    activity?.let {
                        PhoneLoginHelper.startOneKeyLogin(it, 15, true)
                    }
                }
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    /**
     * A VIP sees the icon and "click to view". Permanent VIPs get no expiry line. Other VIPs see
     * the finish time from VipPreferences formatted as yyyy-MM-dd. Non-VIPs see the unlock prompt
     * with the icon hidden.
     */
    fun updateVipState(isVip: Boolean, refresh: Boolean) {
        if (isVip) {
            binding?.vipIcon?.visibility = View.VISIBLE
            binding?.vipStatusTitle?.text = "点击查看"
            val finishAt = VipPreferences.instance.getVipFinishAt()
            if (VipPreferences.instance.isForeverVip()) {
                binding?.vipExpireText?.visibility = View.GONE
                binding?.vipDescText?.text = "你已成为永久会员"
            } else {
                binding?.vipExpireText?.visibility = View.VISIBLE
                binding?.vipDescText?.text = "你已成为高级会员"
                binding?.vipExpireText?.text = "会员有效期至${DateFormatUtils.format(finishAt, "yyyy-MM-dd")}"
            }
        } else {
            binding?.vipExpireText?.visibility = View.GONE
            binding?.vipStatusTitle?.text = "解锁功能"
            binding?.vipDescText?.text = getString(R.string.ts_lock_vip_title_str)
            binding?.vipIcon?.visibility = View.GONE
        }
    }

    /**
     * Reloads the user on the app scope and then redraws the VIP card and the profile. The VIP
     * flag comes from VipPreferences, not from the callback's UserInfo2 argument.
     */
    fun refreshUserInfo() {
        val onUserInfo: (UserInfo2?) -> Unit = {
            if (isAdded && !isDestroyed) {
                val isVip = VipPreferences.instance.isVip()
                updateVipState(isVip, false)
                updateUserInfo(isVip)
            }
        }
        AppDispatchers.scope.launch(AppDispatchers.context + MainDispatcherHolder.dispatcher) {
            UserInfoLoader(onUserInfo).load()
        }
    }

    /**
     * Signs out on this device: the stored token, the server's user and the local VIP record are
     * dropped, and the page shows a visitor again.
     */
    fun logout() {
        AppSettings.token = null
        AppSettings.vipFlag = false
        PaySdkCore.userInfoFlow.value = null
        VipPreferences.instance.getPreferences().edit().clear().apply()
        // The stored state is cleared even when the view is already gone; only the redraw is
        // skipped.
        if (!isDestroyed) {
            updateVipState(false, false)
            updateUserInfo(false)
        }
    }

    /**
     * Fills in the avatar, name and bind line from the stored user. With no stored user, it shows
     * the default avatar, the visitor label and the bind prompt, and leaves the bind line's
     * visibility as it was.
     */
    fun updateUserInfo(isVip: Boolean) {
        val user = VipPreferences.instance.getUserInfo()
        binding?.avatarView?.let { iv ->
            val url: Any = user?.headerImgUrl ?: R.drawable.icon_ts_person_set
            val errorRes: Int = R.drawable.icon_ts_person_set
            Glide.with(iv.context)
                .asDrawable()
                .load(url)
                .error(errorRes)
                .placeholder(R.drawable.icon_ts_person)
                .into(iv)
        }
        binding?.nicknameText?.text = user?.nickName ?: getString(R.string.ts_visitor)

        user?.let {
            // A blank nickname falls back to the account name, overriding the text set above.
            if (it.nickName.isBlank()) {
                binding?.nicknameText?.text = it.name
            }
            binding?.bindWxText?.visibility = View.VISIBLE
            // With no openId, the line prompts for binding. With an openId, a VIP sees no line,
            // and a non-VIP gets the prompt to update their VIP state.
            if (TextUtils.isEmpty(it.openId)) {
                binding?.bindWxText?.text = getString(R.string.ts_bind_wx)
            } else {
                if (isVip) {
                    binding?.bindWxText?.visibility = View.GONE
                } else {
                    binding?.bindWxText?.text = getString(R.string.ts_update_vip_state)
                }
            }
        } ?: run {
            binding?.bindWxText?.text = getString(R.string.ts_bind_wx)
        }
    }

    /**
     * The flag is set first so that callbacks that finish after this point skip their view work.
     * Unregistering stops login events from starting a purchase once the view is gone.
     */
    override fun onDestroyView() {
        isDestroyed = true
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // rateChanged is cleared after the report, so one change is sent only once.
        if (rateChanged) {
            rateChanged = false
            // Sends the speed read at initView and the last adjusted speed as strings, with the
            // event key first.
            AnalyticsReporter.sendReport(
                linkedMapOf(
                    "key" to "translator_rate_setup",
                    "originalRate" to originalRate.toString(),
                    "adjustRate" to adjustRate.toString()
                )
            )
        }
    }

    /**
     * Delivered on the main thread, so purchaseSelectedSku can read the radio buttons and start UI
     * work. Only code 8 triggers a purchase, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginIsVip(msgEvent: MsgEvent) {
        if (msgEvent.code == 8) {
            purchaseSelectedSku()
        }
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
