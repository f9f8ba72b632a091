/*
 * Runs a paid-product selection screen: a looping banner with page dots, a list of skus loaded
 * through PayHelper, pay-method radio buttons, legal text with tappable links, and a Lottie-based
 * buy button. initViews wires the views, queues the first banner autoplay and calls loadSkuList,
 * whose success callback picks the default sku, fills skuAdapter and calls bindSkuDetail to update
 * the price, tag, legal text and radios. The companion helpers take the activity as a parameter.
 * gotoPay checks the network, stores price, productId and pageType on the activity, and either
 * pays at once or starts phone login first when there is no user token. onDestroy undoes the
 * setup: it unregisters from EventBus, cancels the countdown, the adapter's timers and both query
 * jobs, and removes the banner posts.
 */
package com.alvolor.android.menu.module.multiple

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.TextDelegate
import com.callaren.phonelogin.PhoneLoginHelper
import com.realtime.translator.R
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.event.MsgEvent
import com.alvolor.android.menu.module.setting.WebClientActivity
import com.raltevo.simple.AnalyticsReporter3
import com.raltevo.simple.InsetsListener2
import com.raltevo.simple.MultipleProductLambda
import com.raltevo.simple.PhoneLoginCallback2
import com.raltevo.simple.MultipleProductClickHandler
import com.raltevo.simple.RequestBuilder
import com.raltevo.simple.PaySdkQueryLambda
import com.raltevo.simple.PageQueryCallback
import com.raltevo.simple.ListCacheUpdater
import com.raltevo.simple.VipCountDownTimeManager
import com.raltevo.simple.ExitDialogManager
import com.raltevo.simple.VipExitDialogListener
import com.raltevo.simple.ProductSelectCallback
import com.raltevo.simple.SkuPriceCallback2
import com.raltevo.simple.ExceptionHandler
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppScope
import com.raltevo.simple.BackPressCallback
import com.raltevo.simple.BannerAdapter
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CountDownListener
import com.raltevo.simple.CountDownTimer2
import com.raltevo.simple.DialogClickListener
import com.raltevo.simple.DimenUtils
import com.raltevo.simple.HolderAnimatorListener
import com.raltevo.simple.HomeTabBinding
import com.raltevo.simple.IconSpan
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.LoginBeforePayAction
import com.raltevo.simple.MainHandler
import com.raltevo.simple.NetErrorDialog
import com.raltevo.simple.NetworkUtil
import com.raltevo.simple.PayAfterLoginAction
import com.raltevo.simple.PayFailureAction
import com.raltevo.simple.PayHelper
import com.raltevo.simple.PayItemBinding
import com.raltevo.simple.PaySuccessAction
import com.raltevo.simple.PriceFormatter
import com.raltevo.simple.ReportChecker
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestLaunchBlock
import com.raltevo.simple.SkuDataHolder
import com.raltevo.simple.SkuInfo
import com.raltevo.simple.SkuTagHandler
import com.raltevo.simple.TaskRunnable
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.ToggleSelectedClick
import com.raltevo.simple.UiTaskRunnable
import com.raltevo.simple.PaySdkCore
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.EventReporter
import com.raltevo.simple.ZeroWidthSpan
import com.raltevo.simple.setOnDebouncedClickListener
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The layout comes through BaseBindingActivity, and every view is reached through the nullable
 * binding, so each view access here is a safe call that does nothing while binding is null.
 */
class MultipleProductActivity() : BaseBindingActivity<HomeTabBinding>(R.layout.activity_multiple_product) {

    // --- Views ---
    val indicatorViews: MutableList<AppCompatImageView?> = ArrayList()

    /**
     * Index of the highlighted dot, -1 until updateIndicator first runs. indicatorViews holds the
     * four dots added in initViews, in banner order.
     */
    var currentIndicator = -1

    // --- State ---
    var selectedSkuDetail: SkuDetail? = null

    /**
     * Adapter position of selectedSkuDetail, -1 until loadSkuList picks a default; loadSkuList
     * sets both together.
     */
    var selectedPosition = -1

    /**
     * Set by gotoPay from the detail being paid for; a null detail sets it to false.
     */
    var isAutoRenewSelected = false

    /**
     * Taken from the intent's fromSource extra and empty when that extra is absent. gotoPay
     * reports it as the source unless fromMultiplePage is true.
     */
    var fromSource = ""

    // --- Banner ---
    val bannerRunnable: Runnable = UiTaskRunnable(this)

    /**
     * Created in initViews with a 0 ms length for VIP users and 3000 ms otherwise, ticking every
     * 1000 ms; cancelled in onDestroy.
     */
    var countdownTimer2: CountDownTimer2? = null

    // --- Job ---
    var pageTwoJob: Job? = null

    /**
     * pageTwoJob and this job run in AppScope.scope rather than lifecycleScope, so the activity's
     * lifecycle does not cancel them; onDestroy cancels both.
     */
    var pageThreeJob: Job? = null

    // --- Loading ---
    val loadingDialog by lazy { LoadingDialog(this) }

    var isLoading = false

    /**
     * Filled by showPageTwoPromotion with the page2 sku it found, or null when it finds none.
     */
    var pageTwoDetail: SkuDetail? = null

    /**
     * productId, price and pageType are written by gotoPay just before login or payment starts, so
     * they describe the latest pay attempt.
     */
    var productId = ""

    var price = ""

    var pageType = ""

    /**
     * Run when a MsgEvent with code 8 arrives; nothing happens while it is null.
     */
    var pendingAction: Runnable? = null

    companion object {
        @JvmStatic
        fun startPay(activity: MultipleProductActivity, sku: SkuInfo, source: String) {
            // Starts a purchase of sku through PayHelper, with success and failure actions that
            // carry the activity, sku and source.
            PayHelper.purchase(
                activity,
                sku,
                null,
                onSuccess = PaySuccessAction(activity, sku, source),
                onFailure = PayFailureAction(activity, sku, source)
            )
        }

        // 0 = WeChat, 1 = Alipay, 5 = neither checked
        @JvmStatic
        fun getPayType(activity: MultipleProductActivity): Int {
            // radioThird is tested first, so if both radios report checked the result is 0.
            return if (activity.binding?.radioThird?.isChecked == true) {
                0
            } else if (activity.binding?.radioFirst?.isChecked == true) {
                1
            } else 5
        }

        /**
         * Returns exactly what getPayType returns for the same radio states.
         */
        @JvmStatic
        fun getPayWay(activity: MultipleProductActivity): Int {
            return if (activity.binding?.radioThird?.isChecked == true) {
                0
            } else if (activity.binding?.radioFirst?.isChecked == true) {
                1
            } else 5
        }

        @JvmStatic
        fun dismissLoading(activity: MultipleProductActivity) {
            // The isShowing check makes this a no-op when the dialog is already hidden.
            // loadSkuList's callbacks call it before showLoadResult, which checks again.
            if (activity.loadingDialog.isShowing) {
                activity.loadingDialog.dismiss()
            }
        }

        // Returns true only when there is no network and nothing was started.
        @JvmStatic
        fun gotoPay(
            activity: MultipleProductActivity,
            detail: SkuDetail?,
            payType: Int,
            pageType: String,
            fromMultiplePage: Boolean
        ): Boolean {
            // The network check runs before any analytics or state change, so an offline tap
            // leaves the activity's fields untouched.
            if (!NetworkUtil.isConnected(AppContext.context)) {
                ToastUtils.show(R.string.ts_net_error)
                return true
            }
            // pay_click is sent only when ReportChecker allows reporting for the configured app
            // key; a null config passes a null key.
            if (ReportChecker.canReport(EventReporter.context, EventReporter.config?.appKey)) {
                EventReporter.reportEvent("pay_click", null, true)
            }
            // Set on every connected call, so a null detail clears it to false.
            activity.isAutoRenewSelected = detail != null && detail.isAutoRenewalItem()
            if (detail != null) {
                // showPrice stays empty when detail.sku is null, and that empty string is what
                // gets stored in price.
                var showPrice = ""
                val sku = detail.sku
                val onShowPrice: (String) -> Unit = { showPrice = it }
                if (sku != null) {
                    onShowPrice(PriceFormatter.changeF2Y(sku.showPrice.toString()))
                }
                activity.price = showPrice
                activity.pageType = pageType
                // Example: fromMultiplePage true gives the source multiple_product_page; false
                // gives fromSource, which may be empty.
                val source = if (fromMultiplePage) "multiple_product_page" else activity.fromSource
                // When no pay sku matches payType, nothing below runs: no report, no login and no
                // payment. The call still returns false.
                val currentPaySku = detail.getCurrentPaySku(payType)
                if (currentPaySku != null) {
                    activity.productId = currentPaySku.productId
                    val bundle = Bundle()
                    bundle.putString("page", activity.pageType)
                    bundle.putString("source", source)
                    bundle.putString("product_id", activity.productId)
                    AnalyticsReporter3.reportEventWithBundle(AppContext.context, "pay_click_btn", bundle)
                    val onLogin = LoginBeforePayAction(activity, detail, source)
                    val onPay = PayAfterLoginAction(activity, detail, source)
                    // A null user, a null token and a blank token all count as logged out.
                    val token = PaySdkCore.userInfoFlow.value?.token
                    // When logged out, onLogin runs first. The login callback is then registered
                    // with onPay before one-key login starts, so the callback is in place before
                    // any login result can arrive.
                    if (token.isNullOrBlank()) {
                        onLogin.invoke()
                        PhoneLoginHelper.setLoginCallBack(PhoneLoginCallback2(activity, "multiple_product_page", onPay))
                        PhoneLoginHelper.startOneKeyLogin(activity, 15, true)
                    } else {
                        onPay.invoke()
                    }
                }
            }
            return false
        }

        /**
         * Closes the loading dialog and shows or hides the price area. error true hides the
         * renewal text, radio group and title, and opens a NetErrorDialog.
         */
        @JvmStatic
        fun showLoadResult(activity: MultipleProductActivity, error: Boolean) {
            if (activity.loadingDialog.isShowing) {
                activity.loadingDialog.dismiss()
            }
            activity.setLoadingVisibility(isLoading = error)
            if (error) {
                NetErrorDialog(activity, MultipleProductLambda(activity)).show()
            }
        }
    }

    /**
     * Order matters here: indicatorViews must hold its four entries before updateIndicator or the
     * pager callback runs, since updateIndicator divides by its size.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        // VIP users get a zero-length countdown.
        val countdownMillis = if (VipPreferences.instance.isVip()) {
            0L
        } else 3000L
        countdownTimer2 = CountDownTimer2(countdownMillis, 1000L).also {
            it.setListener(CountDownListener(this))
        }
        fromSource = intent?.getStringExtra("fromSource") ?: ""
        binding?.layoutContent?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                InsetsListener2(it, 2)
            )
        }
        binding?.apply {
            titleText.visibility = View.VISIBLE
            layoutOptions.visibility = View.VISIBLE
        }
        binding?.recyclerList?.adapter = skuAdapter
        binding?.imageBadge?.setOnClickListener(DialogClickListener(this))
        binding?.let {
            it.tvBottomBtn.setOnDebouncedClickListener(block = MultipleProductClickHandler(this, it))
            it.imageIcon.setOnDebouncedClickListener(block = ToggleSelectedClick)
        }
        // An empty listener: radioSecond takes taps, but a tap does nothing here.
        binding?.radioSecond?.setOnClickListener { }
        // Hidden at start when offline or VIP. bindSkuDetail and setLoadingVisibility later set it
        // again.
        binding?.radioGroup?.visibility =
            if (NetworkUtil.isConnected(this) && !VipPreferences.instance.isVip()) View.VISIBLE else View.GONE
        // A view that is not an AppCompatImageView is stored as null, and updateIndicator skips
        // null entries.
        indicatorViews.add(binding?.indicatorOne?.indicatorFirst as? AppCompatImageView)
        indicatorViews.add(binding?.indicatorOne?.indicatorSecond as? AppCompatImageView)
        indicatorViews.add(binding?.indicatorOne?.indicatorThird as? AppCompatImageView)
        indicatorViews.add(binding?.indicatorOne?.indicatorFourth as? AppCompatImageView)
        // Highlights the first dot and sets currentIndicator to 0 before the pager is attached.
        updateIndicator(0)
        binding?.viewPager?.let {
            it.adapter = BannerAdapter()
            // Start far from either end so the banner can loop both ways
            it.setCurrentItem(1 shl 30, false)
            // The callback is registered after setCurrentItem, so the jump to 1 shl 30 does not
            // reach it. 1073741824 % 4 is 0 anyway, matching the dot set above.
            it.registerOnPageChangeCallback(pageChangeCallback)
        }
        // The first autoplay post is tagged with the token multiple_banner, so onDestroy and the
        // scroll callback can remove it by that token.
        HandlerCompat.postDelayed(
            MainHandler.handler, bannerRunnable, "multiple_banner", 3000L
        )
        // API 28 and up set the line height directly to 20dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding?.textLabel?.lineHeight = DimenUtils.dp(20f)
        } else {
            runCatching {
                binding?.textLabel?.let {
                    // getFontMetricsInt(null) returns the font's recommended line spacing in
                    // pixels. Adding 20dp minus that as extra spacing gives a line of roughly
                    // 20dp, and runCatching drops any failure.
                    val metrics = it.paint.getFontMetricsInt(null)
                    it.setLineSpacing((DimenUtils.dp(20f) - metrics).toFloat(), 1f)
                }
            }
        }
        // Loading starts after the views and adapter are set up, because its success callback
        // fills skuAdapter and the bound views.
        loadSkuList()
        if (ReportChecker.canReport(EventReporter.context, EventReporter.config?.appKey)) {
            EventReporter.reportEvent("pay_show", null, true)
        }
        val bundle = Bundle().apply {
            putString("page", "multiple_product_page")
            putString("source", fromSource)
        }
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "subscribe_show", bundle)
    }

    /**
     * Shows the loading dialog, queries the page1 skus on lifecycleScope, and separately starts
     * the page2 and page3 queries. Only the page1 result drives this screen's list.
     */
    fun loadSkuList() {
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        val request = RequestBuilder<List<SkuDetail>>()
        // A null or empty query result becomes null, which onSuccess treats as a load failure, the
        // same as onError.
        request.block = {
            val products = PayHelper.querySkus("page1", true)
            if (products.isNullOrEmpty()) null else SkuDataHolder.buildSkuDetails(products)
        }
        request.onSuccess = { skuList ->
            dismissLoading(this)
            if (!skuList.isNullOrEmpty()) {
                showLoadResult(this, false)
                setupRecyclerLayout(skuList)
                // The last item flagged isDefaultSelected wins: flags false, true, true select
                // position 2. If no item is flagged, the first item is flagged and selected.
                skuList.forEachIndexed { index, detail ->
                    if (detail.isDefaultSelected) {
                        selectedSkuDetail = detail
                        selectedPosition = index
                        updateAutoRenewPrice(detail)
                    }
                }
                if (selectedSkuDetail == null) {
                    val detail = skuList[0]
                    detail.isDefaultSelected = true
                    selectedSkuDetail = detail
                    selectedPosition = 0
                    updateAutoRenewPrice(detail)
                }
                // The button text follows the chosen default; bindSkuDetail then sets it again
                // from the same sku.
                setButtonText(selectedSkuDetail?.external?.btnText)
                selectedSkuDetail?.let {
                    bindSkuDetail(it)
                    // Savings animation for lifetime skus opened from the splash page
                    val holderShown = selectedSkuDetail?.let { detail ->
                        val showHolder =
                            !VipPreferences.instance.getPreferences().getBoolean("key_single_red_show", true) &&
                                detail.isForeverVip() && fromSource == "splash"
                        // Shown only if key_single_red_show is stored as false, the sku is a
                        // lifetime one by isForeverVip, and the screen was opened from splash. The
                        // preference default of true keeps it hidden when the key is absent.
                        if (!showHolder) {
                            binding?.groupHolder?.visibility = View.GONE
                            Unit
                        } else {
                            binding?.groupHolder?.visibility = View.VISIBLE
                            val textDelegate = TextDelegate(binding?.lottieHolder)
                            // The saved amount is the absolute gap between originalPrice and
                            // showPrice, so a show price above the original still gives a positive
                            // figure. For example, 300 and 200 give 100 before formatting.
                            val saved = PriceFormatter.changeF2Y(
                                abs(detail.sku.originalPrice - detail.sku.showPrice).toString()
                            )
                            // Both literal texts in the animation are replaced with the same saved
                            // amount.
                            textDelegate.setText("¥200", "¥$saved")
                            textDelegate.setText("¥206", "¥$saved")
                            binding?.lottieHolder?.setTextDelegate(textDelegate)
                            binding?.lottieHolder?.speed = 1.2f
                            binding?.lottieHolder?.addAnimatorListener(HolderAnimatorListener(this))
                        }
                    }
                    // holderShown is null when selectedSkuDetail is null, or when the final call
                    // of the visible branch is skipped because binding is null.
                    if (holderShown == null) {
                        binding?.groupHolder?.visibility = View.GONE
                    }
                }
                // The adapter list is replaced wholesale and fully redrawn, so any earlier rows
                // are dropped.
                skuAdapter.skuList.clear()
                skuAdapter.skuList.addAll(skuList)
                skuAdapter.notifyDataSetChanged()
                // Posted to the main handler, so TaskRunnable runs on a later main-loop pass after
                // this callback returns.
                MainHandler.handler.post(
                    TaskRunnable(
                        skuList,
                        this
                    )
                )
            } else {
                showLoadResult(this, true)
            }
        }
        // Errors take the same failure path as an empty result.
        request.onError = {
            dismissLoading(this)
            showLoadResult(this, true)
        }
        // Launched in lifecycleScope, so the page1 request is cancelled together with the
        // activity.
        lifecycleScope.launch(
            RequestExceptionHandler(ExceptionHandler.Key, request),
            block = RequestLaunchBlock(Dispatchers.Main, request, null)
        )
        // page2 & page3
        pageTwoJob = AppScope.scope.launch(
            AppScope.context + Dispatchers.Main,
            block = PaySdkQueryLambda("page2", PageQueryCallback)
        )
        // The page3 results go to ListCacheUpdater rather than to this activity.
        pageThreeJob = AppScope.scope.launch(
            AppScope.context + Dispatchers.Main,
            block = PaySdkQueryLambda("page3", ListCacheUpdater)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here pairs with the unregister at the start of onDestroy; onLoginIsVip
        // receives events only in between.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        countdownTimer2?.cancel()
        super.onDestroy()
        // Removes queued banner autoplay posts by their token, so none runs after destruction.
        MainHandler.handler.removeCallbacksAndMessages("multiple_banner")
        // Cancels every string-keyed timer held by the adapter.
        skuAdapter.timerMap.values.forEach {
            it.cancel()
        }
        pageTwoJob?.cancel()
        pageThreeJob?.cancel()
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginIsVip(msgEvent: MsgEvent) {
        // Code 7 closes the screen and code 8 runs pendingAction if it is set; other codes are
        // ignored.
        when (msgEvent.code) {
            7 -> finish()
            8 -> pendingAction?.run()
        }
    }

    /**
     * isLoading true hides the renewal text, radio group and title. false shows all three, even if
     * updateAutoRenewPrice had hidden the renewal text.
     */
    fun setLoadingVisibility(isLoading: Boolean) {
        binding?.textQuinary?.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding?.radioGroup?.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding?.titleText?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    fun setButtonText(btnText: String?) {
        // The button is a Lottie view, and this delegate returns bold for every font family the
        // animation asks for.
        binding?.tvBottomBtn?.setFontAssetDelegate(BoldTypefaceProvider())
        val lottieTextDelegate = TextDelegate(binding?.tvBottomBtn)
        // Replaces the literal text $ in the animation with btnText.
        lottieTextDelegate.setText("\$", btnText)
        binding?.tvBottomBtn?.setTextDelegate(lottieTextDelegate)
    }

    /**
     * The renewal line is shown only for auto-renewal items. Its text is filled only when sku is
     * non-null; otherwise the old text stays. For other items radioSecond becomes INVISIBLE, not
     * GONE, so its space is kept.
     */
    fun updateAutoRenewPrice(detail: SkuDetail) {
        val hasRenewal = detail.isAutoRenewalItem()
        binding?.textQuinary?.visibility = if (hasRenewal) View.VISIBLE else View.GONE
        if (hasRenewal) {
            val sku = detail.sku
            val onSubPrice: (String) -> Unit = { subPrice ->
                binding?.textQuinary?.text = AppContext.context.getString(
                    R.string.string_automatic_renewal,
                    subPrice,
                    detail.getRenewalPeriod()
                )
            }
            if (sku != null) {
                onSubPrice(PriceFormatter.changeF2Y(sku.subscribePrice.toString()))
            }
        }
        binding?.radioSecond?.visibility = if (hasRenewal) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Examples: 5 items give a horizontal scrolling row, 3 give a 3-column grid and 2 give 2
     * columns. A single item still gets 2 columns, so it takes half the width.
     */
    fun setupRecyclerLayout(skuList: List<SkuDetail>) {
        binding?.recyclerList?.let {
            val layoutManager = if (skuList.size > 3) {
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            } else {
                val spanCount = if (skuList.size > 1) {
                    skuList.size.coerceAtMost(3)
                } else 2
                GridLayoutManager(this, spanCount)
            }
            it.layoutManager = layoutManager
        }
    }

    /**
     * With no page2 sku among paidSkus, the screen just finishes.
     */
    fun showPageTwoPromotion() {
        val detail = SkuDataHolder.findSkuForSubPage("page2", SkuDataHolder.paidSkus)
        pageTwoDetail = detail
        if (detail != null) {
            val sku = detail.sku
            // onSkuTag runs only if SkuPriceCallback2 calls it. An expired tag finishes the
            // screen; otherwise the exit dialog opens only while the activity is RESUMED, since
            // fragment transactions after state is saved can fail.
            val onSkuTag: (String) -> Unit = { tag ->
                if (VipCountDownTimeManager.isSkuExpired(tag)) {
                    finish()
                } else if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val params = ExitDialogManager.ShowConfig(supportFragmentManager, detail, "multiple_product_page")
                    val callbacks = ExitDialogManager.CallbackConfig().apply {
                        normalCallback = VipExitDialogListener(this@MultipleProductActivity)
                        trialCallback = ProductSelectCallback(this@MultipleProductActivity)
                    }
                    ExitDialogManager.showExitDialog(params, callbacks)
                }
            }
            // The sku, page key and onSkuTag go to SkuPriceCallback2, which is then fed the
            // original price with a ¥ prefix.
            val onPrice: (String) -> Unit = SkuPriceCallback2(sku, "page2", onSkuTag)
            if (sku != null) {
                onPrice("¥" + PriceFormatter.changeF2Y(sku.originalPrice.toString()))
            }
        } else {
            finish()
        }
    }

    /**
     * Maps the pager's huge position onto the dots by modulo: 1073741825 % 4 is 1.
     */
    fun updateIndicator(position: Int) {
        val index = position % indicatorViews.size
        // The same dot as before means no redraw.
        if (currentIndicator == index) return
        currentIndicator = index
        // A negative position gives a negative remainder, e.g. -1 % 4 is -1. That index is
        // rejected here, after currentIndicator was already stored.
        if (index == -1 || index >= indicatorViews.size) return
        indicatorViews.forEach {
            it?.setImageResource(R.drawable.bg_normal_circle_indicator)
        }
        indicatorViews[index]?.setImageResource(R.drawable.bg_select_indicator)
    }

    /**
     * The tag and legal text read selectedSkuDetail, while the renewal layout, button text, price
     * and pay radios read detail. loadSkuList passes the selected sku, so both agree there.
     */
    fun bindSkuDetail(detail: SkuDetail) {
        binding?.layoutRenewal?.visibility = if (detail.isAutoRenewalItem()) {
            View.VISIBLE
        } else View.GONE
        setButtonText(detail.external?.btnText)
        val topTag = selectedSkuDetail?.external?.btnTag
        if (topTag != null) {
            // An empty tag and a null tag both hide groupMain.
            if (TextUtils.isEmpty(topTag)) {
                binding?.groupMain?.visibility = View.GONE
            } else {
                binding?.groupMain?.visibility = View.VISIBLE
                binding?.textTag?.text = topTag
            }
        } else {
            binding?.groupMain?.visibility = View.GONE
        }
        if (selectedSkuDetail != null) {
            // chargeType 1 shows only the VIP protocol link; other types show both the renewal
            // policy link and the protocol link.
            if (selectedSkuDetail!!.sku.chargeType == 1) {
                val title = "《" + getString(R.string.ts_multiple_vip_protocol) + "》"
                val template = getString(R.string.ts_multiple_bottom_once_time_info, title)
                SpannableString(template)
                    .apply {
                        // The span ranges come from indexOf, so the formatted string must contain
                        // the title text.
                        val startIndex = template.indexOf(title)
                        val endIndex = startIndex + title.length
                        setSpan(ActionClickListener(this@MultipleProductActivity), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The last character is covered by the renewal icon, and a zero-length
                        // span sits just before it.
                        val iconStart = template.length - 1
                        val iconEnd = template.length
                        val iconDrawable = IconSpan(this@MultipleProductActivity, R.drawable.ic_automatic_renewal_tag)
                        setSpan(iconDrawable, iconStart, iconEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(ZeroWidthSpan(), length - 1, length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        // The transparent highlight keeps a tapped link from showing a colored
                        // background, and LinkMovementMethod makes the clickable spans respond to
                        // taps.
                        binding?.textPrimary?.highlightColor = ContextCompat.getColor(this@MultipleProductActivity, R.color.ts_transparent_color)
                        binding?.textPrimary?.text = this
                        binding?.textPrimary?.movementMethod = LinkMovementMethod.getInstance()
                    }
            } else {
                val privacyTitle = "《" + getString(R.string.ts_renew_policy) + "》"
                val protocolTitle = "《" + getString(R.string.ts_multiple_vip_protocol) + "》"
                val template = getString(R.string.ts_multiple_bottom_info, protocolTitle, privacyTitle)
                SpannableString(template)
                    .apply {
                        // privacyTitle gets RenewPolicyClickListener and protocolTitle gets
                        // DismissClickListener. Each range is found on its own, so their order in
                        // the template does not matter.
                        val privacyStart = template.indexOf(privacyTitle)
                        val privacyEnd = privacyStart + privacyTitle.length
                        setSpan(RenewPolicyClickListener(this@MultipleProductActivity), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val protocolStart = template.indexOf(protocolTitle)
                        val protocolEnd = protocolStart + protocolTitle.length
                        setSpan(DismissClickListener(this@MultipleProductActivity), protocolStart, protocolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val iconStart = template.length - 1
                        val iconEnd = template.length
                        val iconDrawable = IconSpan(this@MultipleProductActivity, R.drawable.ic_automatic_renewal_tag)
                        setSpan(iconDrawable, iconStart, iconEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(ZeroWidthSpan(), length - 1, length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        binding?.textPrimary?.highlightColor = ContextCompat.getColor(this@MultipleProductActivity, R.color.ts_transparent_color)
                        binding?.textPrimary?.text = this
                        binding?.textPrimary?.movementMethod = LinkMovementMethod.getInstance()
                    }
            }
        }
        // The formatted original price goes to SkuTagHandler together with SkuTagLogger.
        val sku = detail.sku
        val onSkuPrice: (String) -> Unit = SkuTagHandler(sku, SkuTagLogger)
        if (sku != null) {
            onSkuPrice("¥" + PriceFormatter.changeF2Y(sku.originalPrice.toString()))
        }
        binding?.radioGroup?.visibility = View.VISIBLE
        // Subscription pay types show only radioSubscribe, and it is checked.
        if (SkuDataHolder.isSubscriptionType(detail.sku.payType)) {
            binding?.radioThird?.visibility = View.GONE
            binding?.textQuaternary?.visibility = View.GONE
            binding?.radioFirst?.visibility = View.GONE
            binding?.textQuaternary?.visibility = View.GONE
            binding?.radioSubscribe?.visibility = View.VISIBLE
            binding?.radioSubscribe?.isChecked = true
        } else {
            binding?.radioSubscribe?.visibility = View.GONE
            binding?.radioSubscribe?.isChecked = false
            binding?.radioThird?.visibility = View.GONE
            binding?.textQuaternary?.visibility = View.GONE
            // For items that do not auto-renew, each radio appears only when supportPayChannel
            // contains its number: 1 for radioFirst and 0 for radioThird. textQuaternary appears
            // only when both do. The checked state comes from isZhiFuBaoPay and isWxPay.
            if (!detail.isAutoRenewalItem()) {
                val hasAlipay = detail.supportPayChannel().contains(1)
                binding?.radioFirst?.visibility = if (hasAlipay) {
                    View.VISIBLE
                } else View.GONE
                binding?.radioFirst?.isChecked = detail.isZhiFuBaoPay()
                val hasAppPay = detail.supportPayChannel().contains(0)
                binding?.radioThird?.visibility = if (hasAppPay) {
                    View.VISIBLE
                } else View.GONE
                binding?.radioThird?.isChecked = detail.isWxPay()
                binding?.textQuaternary?.visibility = if (hasAppPay && hasAlipay) {
                    View.VISIBLE
                } else View.GONE
            } else {
                // Auto-renewal items force radioFirst visible and checked with radioThird hidden,
                // so getPayType gives 1.
                binding?.radioFirst?.visibility = View.VISIBLE
                binding?.radioFirst?.isChecked = true
            }
        }
    }

    /**
     * Opens WebClientActivity with the agreement url and the protocol title as the url and title
     * extras.
     */
    fun openVipProtocol() {
        val url = resources.getString(R.string.ts_vip_agreement_url)
        val title = getString(R.string.ts_multiple_vip_protocol)
        val bundle = Bundle().apply {
            putString("url", url)
            putString("title", title)
        }
        val intent = Intent(this, WebClientActivity::class.java).apply {
            putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun getClassName(): String = "MultipleProductActivity"

    /**
     * Created with the activity, before initViews attaches it; loadSkuList replaces its list.
     */
    val skuAdapter: SkuAdapter = SkuAdapter()

    /**
     * Keeps the dots in step with the pager and pauses autoplay while the user scrolls.
     */
    var pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateIndicator(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // State 0 is ViewPager2.SCROLL_STATE_IDLE, so autoplay is queued again 3000 ms later.
            // Dragging or settling removes the queued posts by token.
            if (state == 0) {
                HandlerCompat.postDelayed(MainHandler.handler, bannerRunnable, "multiple_banner", 3000L)
            } else {
                MainHandler.handler.removeCallbacksAndMessages("multiple_banner")
            }
        }
    }
    /**
     * Rows are built from skuList. Selection shows through isDefaultSelected on each SkuDetail
     * rather than through a position held here.
     */
    inner class SkuAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val timerMap = ConcurrentHashMap<String, CountDownTimer2>()
        val skuList: MutableList<SkuDetail> = ArrayList()
        override fun getItemCount(): Int {
            return skuList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_pay_way_layout, parent, false)
            val binding = PayItemBinding.bind(view)
            // More than 3 items use the horizontal row from setupRecyclerLayout, so cards get a
            // fixed width and right padding; fewer keep the layout's own width in the grid. The
            // width is set when a holder is created, so a change in count needs new holders.
            if (skuList.size > 3) {
                view.layoutParams.width = parent.context.resources.getDimensionPixelSize(R.dimen.ts_dp_104)
                binding.itemContent.setPadding(0, 0, parent.context.resources.getDimensionPixelSize(R.dimen.ts_dp_6), 0)
            }
            return SkuViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as SkuViewHolder
            val sku = skuList[position]
            vh.binding.clItemRoot.isSelected = sku.isDefaultSelected
            val skuTopScript = sku.external?.skuTopScript
            if (!skuTopScript.isNullOrEmpty()) {
                vh.binding.topScript.visibility = View.VISIBLE
                vh.binding.topScript.text = sku.external?.skuTopScript
            } else {
                // INVISIBLE keeps the label's space, so rows with and without a script line up.
                vh.binding.topScript.visibility = View.INVISIBLE
            }
            vh.binding.titleView.text = sku.sku.name
            vh.binding.subTitle.isSelected = sku.isDefaultSelected
            // priceDesc is split at its first slash: 30/month gives the main text 30 and the
            // suffix /month, slash included. With no slash, the whole text goes into moneyTag and
            // the other two are cleared.
            if (sku.isReplaceDes()) {
                vh.binding.multipleTvSuffix.visibility = View.VISIBLE
                val slashIndex = sku.sku.priceDesc.indexOf("/")
                if (slashIndex > -1) {
                    vh.binding.moneyTag.text = getString(R.string.ts_string_money_tag)
                    vh.binding.priceMain.text = sku.sku.priceDesc.substring(0, slashIndex)
                    vh.binding.multipleTvSuffix.text = sku.sku.priceDesc.substring(slashIndex, sku.sku.priceDesc.length)
                } else {
                    vh.binding.moneyTag.text = sku.sku.priceDesc
                    vh.binding.priceMain.text = ""
                    vh.binding.multipleTvSuffix.text = ""
                }
                val skuInfo = sku.sku
                // In this branch OriginalPriceSetter receives the formatted show price. The other
                // branch gives it to PriceTextSetter and puts priceDesc in subTitle.
                val onShowPrice: (String) -> Unit = OriginalPriceSetter(vh)
                if (skuInfo != null) {
                    onShowPrice(PriceFormatter.changeF2Y(skuInfo.showPrice.toString()))
                }
            } else {
                vh.binding.moneyTag.text = getString(R.string.ts_string_money_tag)
                vh.binding.multipleTvSuffix.visibility = View.GONE
                val skuInfo = sku.sku
                val onShowPrice: (String) -> Unit = PriceTextSetter(vh)
                if (skuInfo != null) {
                    onShowPrice(PriceFormatter.changeF2Y(skuInfo.showPrice.toString()))
                }
                vh.binding.subTitle.text = sku.sku.priceDesc
            }
            // Rebinding replaces the click handler, so the handler holds this row's current sku.
            vh.binding.clItemRoot.setOnDebouncedClickListener(
                block = SelectItemHandler(this@MultipleProductActivity, vh, sku)
            )
        }
    }
    /**
     * Refreshes the list after the item at position has left skuAdapter.skuList. It reads the
     * list's current size, so the entry must already be gone when this runs.
     */
    inner class RemoveItemRunnable(val position: Int) : Runnable {
        override fun run() {
            // Fewer than 4 items means a grid. The layout manager is chosen again, and the adapter
            // is detached and reattached so the holders are recreated without the fixed row width.
            if (skuAdapter.skuList.size < 4) {
                setupRecyclerLayout(skuAdapter.skuList)
                binding?.recyclerList?.adapter = null
                binding?.recyclerList?.adapter = skuAdapter
            } else {
                skuAdapter.notifyItemRemoved(position)
                // Example: 6 items with one removed at position 2 leaves 5, so positions 2 to 4
                // are rebound to current data.
                val remainingCount = skuAdapter.skuList.size - position
                if (remainingCount > 0) {
                    skuAdapter.notifyItemRangeChanged(position, skuAdapter.skuList.size - position)
                }
            }
        }
    }
    inner class SkuViewHolder(val binding: PayItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Link spans drawn in colorString, blue by default, with no underline or shadow.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    abstract class ColorSpan(val colorString: String = "#0296EB") : ClickableSpan() {
        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            paint.color = Color.parseColor(colorString)
            paint.isUnderlineText = false
            paint.clearShadowLayer()
        }
    }
    /**
     * Lottie asks this delegate for each font family, and it always returns the default bold
     * typeface.
     */
    class BoldTypefaceProvider : FontAssetDelegate() {
        override fun fetchFont(fontFamily: String): Typeface {
            return Typeface.DEFAULT_BOLD
        }
    }
    /**
     * Passed to SkuTagHandler as its tag callback; it ignores the tag.
     */
    object SkuTagLogger : (String) -> Unit {
        override fun invoke(skuTag: String) {
            // no-op
        }
    }


}
