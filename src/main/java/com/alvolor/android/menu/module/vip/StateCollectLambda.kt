/*
 * Collects the view model's uiState flow of VipEvent values and applies each one to
 * VipSingleItemActivity: view bindings, flags such as isLoaded and isBannerVisible, the secondary
 * countdown timer, dialogs, and the login-or-pay flow. StateCollectLambda.run does the collecting
 * and must be called from a coroutine, handing every event to UiEventCollector.emit in arrival
 * order. The collector edits views directly, which Android allows only on the main thread. Both
 * pay events follow the same order: build the login and pay actions, then either pay at once or
 * log in and pay from the login callback.
 */
package com.alvolor.android.menu.module.vip

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.callaren.phonelogin.PhoneLoginHelper
import com.realtime.translator.R
import com.raltevo.simple.LottieTextDelegate
import com.raltevo.simple.VipCountDownTimeManager
import com.raltevo.simple.AutoRenewAgreementClick
import com.raltevo.simple.CountDownCallback
import com.raltevo.simple.CountDownTimer2
import com.raltevo.simple.EventReporter
import com.raltevo.simple.ExitDialogManager
import com.raltevo.simple.NetErrorDialog
import com.raltevo.simple.NonUnderlineClickableSpan
import com.raltevo.simple.RenewProtocolDialog
import com.raltevo.simple.RenewalPriceFormatter
import com.raltevo.simple.ReportChecker
import com.raltevo.simple.SubscribePriceHandler
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.VipProtocolClick
import com.raltevo.simple.PriceFormatter
import com.raltevo.simple.DimenUtils
import kotlin.jvm.internal.Ref
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.raltevo.simple.AppContext
import com.raltevo.simple.IconSpan
import com.raltevo.simple.InitPresenterAction
import com.raltevo.simple.PaySdkCore
import com.raltevo.simple.PhoneLoginCallback2
import com.raltevo.simple.SingleProductPageAction
import com.raltevo.simple.SubBottomInfoAction
import com.raltevo.simple.VipSingleItemInitAction
import com.raltevo.simple.VipSingleItemPurchaseLambda
import kotlinx.coroutines.flow.FlowCollector

class StateCollectLambda(private val activity: VipSingleItemActivity) {
    suspend fun run() {
        val viewModel = activity.viewModel
        if (viewModel != null) {
            // flowWithLifecycle collects uiState only while the lifecycle is at least CREATED,
            // cancelling below that and restarting when it returns; collect suspends here, so run
            // does not return while the flow is active. With a null viewModel nothing is collected
            // and run returns at once.
            viewModel.uiState.flowWithLifecycle(activity.lifecycle, Lifecycle.State.CREATED)
                .collect(UiEventCollector(activity))
        }
    }

    /**
     * All work for an event runs inline in emit, so a slow branch delays handling of the next
     * event.
     */
    class UiEventCollector(private val activity: VipSingleItemActivity) : FlowCollector<VipEvent> {
        override suspend fun emit(event: VipEvent) {
            when (event) {
                is VipEvent.ShowToastEvent -> {
                    ToastUtils.show(event.msg)
                }
                is VipEvent.OnRequestItemSuccessEvent -> {
                    val isAutoRenewalItem = event.isAutoRenewalItem
                    val buttonText = event.buttonText
                    val buttonRightHint = event.buttonRightHint
                    val skuTag = event.skuTag
                    // The banner is shown only for auto-renewal items; the same flag is stored in
                    // isBannerVisible below.
                    activity.binding?.bannerContainer?.visibility = if (isAutoRenewalItem) View.VISIBLE else View.GONE

                    // lineHeight exists from API 28; older versions emulate it by adding the gap
                    // between DimenUtils.dp(20f) and the font's own line spacing, e.g. 60 and 50
                    // give 10 extra pixels. runCatching drops any failure so the rest of the
                    // branch still runs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.binding?.productLineText?.lineHeight = DimenUtils.dp(20f)
                    } else {
                        runCatching {
                            activity.binding?.productLineText?.let {
                                val fontMetricsInt = it.paint.getFontMetricsInt(null)
                                it.setLineSpacing((DimenUtils.dp(20f) - fontMetricsInt).toFloat(), 1.0f)
                            }
                        }
                    }

                    activity.binding?.priceBottomView?.visibility = View.VISIBLE
                    // The delegate's stringMap maps the "$" key to buttonText; the view is
                    // invalidated and the delegate attached to redLottie so the new text is drawn.
                    activity.binding?.redLottie?.setFontAssetDelegate(MultipleProductActivity.BoldTypefaceProvider())
                    LottieTextDelegate(activity.binding?.redLottie).apply {
                        stringMap["\$"] = buttonText
                    }.also {
                        it.animationView?.invalidate()
                        activity.binding?.redLottie?.setTextDelegate(it)
                    }
                    // An empty hint leaves rightHintText's visibility and text as they were.
                    if (!TextUtils.isEmpty(buttonRightHint)) {
                        activity.binding?.rightHintText?.visibility = View.VISIBLE
                        activity.binding?.rightHintText?.text = buttonRightHint
                    }
                    activity.isBannerVisible = isAutoRenewalItem
                    activity.isLoaded = true
                    // Price texts start from VipCountDownTimeManager.defaultTimes, and a
                    // CountDownTimer2 built from the remaining millis for skuTag is stored in
                    // secondaryTimer with CountDownCallback as its listener, so the activity keeps
                    // a handle to it.
                    activity.setPriceTexts(VipCountDownTimeManager.defaultTimes)
                    CountDownTimer2(VipCountDownTimeManager.getRemainingMillis(
                        skuTag
                    ), 10L).also {
                        activity.secondaryTimer = it
                        it.setListener(CountDownCallback(activity))
                    }
                }
                is VipEvent.EmptyEvent -> {
                    // An EmptyEvent ends the screen by finishing the activity.
                    activity.finish()
                }
                is VipEvent.ShowExitDialogEvent -> {
                    ExitDialogManager.ShowConfig(
                        activity.supportFragmentManager,
                        event.bean,
                        "single_product_page"
                    ).also {
                        // Inside apply, this is the callback config and it is the show config;
                        // both listeners are assigned before showExitDialog receives the two
                        // configs.
                        ExitDialogManager.CallbackConfig().apply {
                            normalCallback = ExitDialogListener(activity)
                            trialCallback = ExitDialogListener2(activity)
                            ExitDialogManager.showExitDialog(it, this)
                        }
                    }
                }
                is VipEvent.DoPayEvent -> {
                    val sku = event.sku
                    val page = event.page
                    val isExitDialog = event.isExitDialog
                    // pay_click is reported only when ReportChecker allows it for the reporter's
                    // context and app key; a null config passes a null key.
                    if (ReportChecker.canReport(EventReporter.context, EventReporter.config?.appKey)) {
                        EventReporter.reportEvent("pay_click", null, true)
                    }
                    // Both actions are built before the token check. When login is needed, onLogin
                    // runs, the login callback carrying onPay is registered, and only then is
                    // one-key login started, so the callback is in place before any login result
                    // arrives.
                    val onLogin = InitPresenterAction(activity, sku, page, isExitDialog)
                    val onPay = VipSingleItemPurchaseLambda(activity, sku, page, isExitDialog)
                    // Without a logged-in user, log in first and pay from the login callback
                    if (PaySdkCore.userInfoFlow.value?.token.isNullOrBlank()) {
                        onLogin.invoke()
                        PhoneLoginHelper.setLoginCallBack(PhoneLoginCallback2(activity, "single_product_page", onPay))
                        PhoneLoginHelper.startOneKeyLogin(activity, 15, true)
                    } else {
                        onPay.invoke()
                    }
                }
                is VipEvent.ShowLoading -> {
                    activity.setLoadingVisible(event.isShow)
                }
                is VipEvent.ShowBottomInfoEvent -> {
                    val bean = event.bean
                    // The titles are wrapped in 《》 and the exact same strings are searched for
                    // below, so the text produced by the formatters must contain them verbatim or
                    // no click span is placed.
                    val policyText = "《" + activity.getString(R.string.ts_renew_policy) + "》"
                    val protocolText = "《" + activity.getString(R.string.ts_multiple_vip_protocol) + "》"
                    val bottomText: String
                    if (bean.isAutoRenewalItem) {
                        // The price formatters write the resulting text into the shared reference
                        if (!bean.sku.isTrial) {
                            // Ref.ObjectRef gives the formatter a mutable slot to write into;
                            // starting it at "" means a null sku leaves bottomText empty.
                            val result = Ref.ObjectRef<String>()
                            result.element = ""
                            val sku = bean.sku
                            val formatter = SubBottomInfoAction(result, bean, protocolText, policyText)
                            if (sku != null) {
                                formatter.invoke(PriceFormatter.changeF2Y(sku.subscribePrice.toString()))
                            }
                            bottomText = result.element
                        } else {
                            val result = Ref.ObjectRef<String>()
                            result.element = ""
                            val sku = bean.sku
                            val handler = SubscribePriceHandler(bean, result, protocolText, policyText)
                            if (sku != null) {
                                handler.invoke(PriceFormatter.changeF2Y(sku.showPrice.toString()))
                            }
                            bottomText = result.element
                        }
                    } else {
                        // Items without auto-renewal hide bottomInfoView yet still get
                        // bottomInfoText set below; policyText is not passed to the format string,
                        // so a policy span appears only if the resource text contains that title
                        // itself.
                        activity.binding?.bottomInfoView?.visibility = View.GONE
                        bottomText = AppContext.context.getString(
                            R.string.ts_single_bottom_info,
                            protocolText
                        )
                    }
                    val spannableString = SpannableString(bottomText)
                    val protocolIndex = bottomText.indexOf(protocolText)
                    val policyIndex = bottomText.indexOf(policyText)
                    val protocolClick = VipProtocolClick(activity)
                    val autoRenewAgreementClick = AutoRenewAgreementClick(activity)
                    // indexOf gives -1 when a title is absent, and only a match after position 0
                    // gets a click span; each span covers exactly the title including its
                    // brackets.
                    if (protocolIndex > 0) {
                        spannableString.setSpan(
                            protocolClick,
                            protocolIndex,
                            protocolIndex + protocolText.length,
                            33
                        )
                    }
                    if (policyIndex > 0) {
                        spannableString.setSpan(
                            autoRenewAgreementClick,
                            policyIndex,
                            policyIndex + policyText.length,
                            33
                        )
                    }
                    // The last character of the text is drawn as the automatic-renewal icon
                    // drawable.
                    spannableString.setSpan(
                        IconSpan(
                            activity,
                            R.drawable.ic_automatic_renewal_tag
                        ), bottomText.length - 1, bottomText.length, 18
                    )
                    spannableString.setSpan(
                        NonUnderlineClickableSpan(),
                        spannableString.length - 1,
                        spannableString.length - 1,
                        18
                    )
                    // A transparent highlight hides the press highlight, and LinkMovementMethod
                    // lets clickable spans in the text receive taps.
                    activity.binding?.bottomInfoText?.highlightColor =
                        ContextCompat.getColor(activity, R.color.ts_transparent_color)
                    activity.binding?.bottomInfoText?.text = spannableString
                    activity.binding?.bottomInfoText?.movementMethod = LinkMovementMethod.getInstance()
                }
                is VipEvent.LoadingStateEvent -> {
                    val isLocalError = event.isShow
                    // Loading is hidden in every case; only when isShow is true is a
                    // NetErrorDialog shown, whose retry goes to RetryPayClick.
                    activity.setLoadingVisible(false)
                    if (isLocalError) {
                        val errorDialog = NetErrorDialog(activity, RetryPayClick(activity))
                        errorDialog.show()
                    }
                }
                is VipEvent.ShowPayWayEvent -> {
                    val isHuaWei = event.isHuaWei
                    val isShowWx = event.isShowWx
                    val isShowZfb = event.isShowZfb
                    val isSelectWz = event.isSelectWz
                    val isSelectZfb = event.isSelectZfb
                    // When isHuaWei is true only the huawei row is shown and selected. Otherwise
                    // that row is hidden and the Wx and Zfb rows follow their show flags; when Wx
                    // is the only one shown it is forced selected, e.g. isShowWx true, isShowZfb
                    // false and isSelectWz false still selects Wx, while any other mix uses the
                    // event's select flags as given.
                    if (isHuaWei) {
                        activity.binding?.wxContainer?.visibility = View.GONE
                        activity.binding?.wxCheck?.setSelected(false)
                        activity.binding?.zfbContainer?.visibility = View.GONE
                        activity.binding?.zfbCheck?.setSelected(false)
                        activity.binding?.huaweiContainer?.visibility = View.VISIBLE
                        activity.binding?.huaweiCheck?.setSelected(true)
                    } else {
                        activity.binding?.huaweiContainer?.visibility = View.GONE
                        activity.binding?.huaweiCheck?.setSelected(false)
                        activity.binding?.wxContainer?.visibility = if (isShowWx) View.VISIBLE else View.GONE
                        activity.binding?.zfbContainer?.visibility = if (isShowZfb) View.VISIBLE else View.GONE
                        if (isShowWx && !isShowZfb) {
                            activity.binding?.zfbCheck?.setSelected(false)
                            activity.binding?.wxCheck?.setSelected(true)
                        } else {
                            activity.binding?.zfbCheck?.setSelected(isSelectZfb)
                            activity.binding?.wxCheck?.setSelected(isSelectWz)
                        }
                    }
                }
                is VipEvent.ShowRedCardInfoEvent -> {
                    val bean = event.bean
                    // Both values are divided by 100 before display; with originalPrice 3000 and
                    // showPrice 1800 the daily price shows 30 and the discount 12.
                    val formatPrice = (bean.sku.originalPrice / 100).toString()
                    activity.binding?.dailyPriceText?.text = activity.getString(R.string.ts_daily_price, formatPrice)
                    activity.binding?.discountText?.text = ((bean.sku.originalPrice - bean.sku.showPrice) / 100).toString()
                }
                is VipEvent.ShowAgreeDialogEvent -> {
                    val bean = event.skuDetail
                    val renewProtocolDialog = RenewProtocolDialog(activity)
                    // protocolType falls back to 1 when sku is null, and the price text is only
                    // filled when sku exists; confirming the dialog runs RetryPayClick.
                    renewProtocolDialog.protocolType = bean.sku?.protocolType ?: 1
                    bean.sku?.let {
                        RenewalPriceFormatter(
                            renewProtocolDialog,
                            bean
                        ).invoke(PriceFormatter.changeF2Y(it.subscribePrice.toString()))
                    }
                    renewProtocolDialog.setConfirmListener(RetryPayClick(activity))
                    renewProtocolDialog.show()
                }
                is VipEvent.ContinueDoPayEvent -> {
                    val sku = event.sku
                    // Same login-first order as DoPayEvent, but with VipSingleItemInitAction and
                    // SingleProductPageAction built from the sku alone and no pay_click report.
                    val onLogin = VipSingleItemInitAction(activity, sku)
                    val onPay = SingleProductPageAction(activity, sku)
                    // Without a logged-in user, log in first and pay from the login callback
                    if (PaySdkCore.userInfoFlow.value?.token.isNullOrBlank()) {
                        onLogin.invoke()
                        PhoneLoginHelper.setLoginCallBack(PhoneLoginCallback2(activity, "single_product_page", onPay))
                        PhoneLoginHelper.startOneKeyLogin(activity, 15, true)
                    } else {
                        onPay.invoke()
                    }
                }
                else -> {}
            }
        }
    }
}
