/*
 * Runs a single-product VIP purchase screen: a looping banner pager with dot indicators, an
 * optional red-packet Lottie animation showing the discounted price, price labels and a reusable
 * loading dialog. initViews wires the click handlers, starts banner auto-scroll as a delayed post
 * tagged "single_banner" on a shared main handler, collects state while the activity is STARTED,
 * dispatches an init action to the view model and reports show events. startPayment reports the
 * click and passes the chosen SKU to PayHelper.purchase with success and failure callbacks that
 * share one price holder. EventBus messages either close the page or run pendingAction, and
 * onDestroy cancels the timers, tagged posts and page callback.
 */
package com.alvolor.android.menu.module.vip

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.realtime.translator.R
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.event.MsgEvent
import com.raltevo.simple.ActionRunnable
import com.raltevo.simple.AnalyticsReporter3
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.AppContext
import com.raltevo.simple.BannerAdapter
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.BaseSingleVipBinding
import com.raltevo.simple.CountDownTimer2
import com.raltevo.simple.CountdownTickListener
import com.raltevo.simple.DelegatingCallback
import com.raltevo.simple.EventReporter
import com.raltevo.simple.ExitDialogManager
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.LottieTextDelegate
import com.raltevo.simple.MainHandler
import com.raltevo.simple.PayFailureLogger2
import com.raltevo.simple.PayHelper
import com.raltevo.simple.PriceFormatter
import com.raltevo.simple.RedPacketAnimListener
import com.raltevo.simple.SkuInfo
import com.raltevo.simple.StringRefSetter
import com.raltevo.simple.ReportChecker
import com.raltevo.simple.TrialClickHandler
import com.raltevo.simple.VipCountdownPrefs
import com.raltevo.simple.VipSelectionHandler
import com.raltevo.simple.VipSingleItemLambda
import com.raltevo.simple.setOnDebouncedClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipSingleItemActivity : BaseBindingActivity<BaseSingleVipBinding>(R.layout.activity_vip_single_item) {
    var viewModel: VipSingleViewModel? = null
    var isBannerVisible = false
    var isPaying = false
    var isLoaded = false
    var insetsApplied = false
    var isClosing = false
    var countDownTimer: CountDownTimer2? = null
    var secondaryTimer: CountDownTimer2? = null
    var loadingDialog: LoadingDialogFragment? = null
    /**
     * Run when a MsgEvent with code 8 arrives; while null, that event does nothing.
     */
    var pendingAction: Runnable? = null
    var sourcePage: String = ""

    /**
     * Posted under the "single_banner" token so every pending banner post can be removed at once.
     */
    val autoScrollRunnable: Runnable = ActionRunnable(this)
    var isPaused = false
    val indicatorViews = mutableListOf<AppCompatImageView?>()
    /**
     * Starts at -1 so the first updateIndicator(0) is not skipped by its same-slot check.
     */
    var currentIndicator = -1

    override fun initViews(savedInstanceState: Bundle?) {
        viewModel = getViewModel(VipSingleViewModel::class.java)
        // A missing extra becomes an empty string, which still goes into the init action and the
        // analytics source.
        sourcePage = intent?.getStringExtra("fromSource") ?: ""
        // Paired with unregister in onDestroy; without it onSingleProductBuySuccess never receives
        // events.
        EventBus.getDefault().register(this)

        binding?.root?.let { ViewCompat.setOnApplyWindowInsetsListener(it, DelegatingCallback(this, it as ConstraintLayout)) }
        binding?.backButton?.setOnDebouncedClickListener(0L, ProfileClickListener(this))
        binding?.redPacket?.setOnDebouncedClickListener(0L, PurchaseClickListener(this))
        binding?.planTwo?.setOnDebouncedClickListener(0L, VipSelectionHandler(this))
        binding?.helpButton?.setOnDebouncedClickListener(0L, TrialClickHandler(this))

        // The preference defaults to true, so the red-packet group appears only once
        // "key_single_red_show" has been stored as false.
        if (!VipPreferences.instance.getPreferences().getBoolean("key_single_red_show", true)) {
            binding?.group?.setVisibility(View.VISIBLE)
            val delegate = LottieTextDelegate(binding?.lottieView)
            // Both literal texts in the animation map to the same yen-prefixed down price, and the
            // view is invalidated after each change.
            delegate.stringMap["\u00a5200"] = "\u00a5" + VipCountdownPrefs.downPrice
            delegate.animationView?.invalidate()
            delegate.stringMap["\u00a5206"] = "\u00a5" + VipCountdownPrefs.downPrice
            delegate.animationView?.invalidate()
            binding?.lottieView?.setTextDelegate(delegate)
            binding?.lottieView?.setSpeed(1.2f)
            binding?.lottieView?.addAnimatorListener(RedPacketAnimListener(this))
        }

        binding?.closeButton?.setOnDebouncedClickListener(0L, ToggleAgreeClick(this))

        // The safe cast keeps a null entry for a view of another type, so the list still has four
        // slots whose indices line up with the dots.
        indicatorViews.add(binding?.indicators?.dot1 as? AppCompatImageView)
        indicatorViews.add(binding?.indicators?.dot2 as? AppCompatImageView)
        indicatorViews.add(binding?.indicators?.dot3 as? AppCompatImageView)
        indicatorViews.add(binding?.indicators?.dot4 as? AppCompatImageView)
        updateIndicator(0)

        binding?.viewPager?.adapter = BannerAdapter()
        // 1073741824 % 4 is 0, so this start page maps to the first dot and agrees with
        // updateIndicator(0) above.
        binding?.viewPager?.setCurrentItem(1073741824, false)
        binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        // First automatic advance comes 3 seconds after setup.
        HandlerCompat.postDelayed(MainHandler.handler, autoScrollRunnable, "single_banner", 3000L)

        lifecycleScope.launch {
            // The block is restarted each time the activity reaches STARTED and cancelled when it
            // falls below it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                StateCollectLambda(this@VipSingleItemActivity).run()
            }
        }

        onBackPressedDispatcher.addCallback(this, VipSingleItemBackPressedCallback(this))

        // 3000 ms total with a tick every 1000 ms; ticks go to CountdownTickListener.
        countDownTimer = CountDownTimer2(3000L, 1000L)
        countDownTimer?.setListener(CountdownTickListener(this))

        viewModel?.dispatch(VipAction.InitAction(sourcePage, false))
        // pay_show is sent only when ReportChecker allows it for this context and app key.
        if (ReportChecker.canReport(EventReporter.context, EventReporter.config?.appKey)) {
            EventReporter.reportEvent("pay_show", null, true)
        }

        val params = Bundle()
        params.putString("page", "single_product_page")
        params.putString("source", sourcePage)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "subscribe_show", params)
    }

    override fun finish() {
        // Set on every way out through finish, including a successful purchase event.
        MainActivity.redPacketShown = true
        super.finish()
    }

    var pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateIndicator(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Any state other than 0 (idle), such as a drag or settle, drops the pending
            // auto-scroll; once the pager is idle again, a new post resumes it 3 seconds later.
            if (state != 0) {
                MainHandler.handler.removeCallbacksAndMessages("single_banner")
                return
            }
            HandlerCompat.postDelayed(MainHandler.handler, autoScrollRunnable, "single_banner", 3000L)
        }
    }

    fun updateIndicator(index: Int) {
        // The pager is effectively endless, so map the page to its indicator slot
        val normIndex = index % indicatorViews.size
        // Pages 1 and 5 both map to slot 1, so moving between them does not redraw the dots.
        if (currentIndicator == normIndex) return
        currentIndicator = normIndex
        // Clears every dot to the normal drawable first, so only the selected slot shows the
        // highlight.
        if (currentIndicator != -1 && currentIndicator < indicatorViews.size) {
            for (v in indicatorViews) v?.setImageResource(R.drawable.bg_normal_circle_indicator)
            indicatorViews[currentIndicator]?.setImageResource(R.drawable.bg_select_indicator)
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            // One dialog instance is reused.
            if (loadingDialog == null) {
                val args = Bundle()
                args.putBoolean("isCancelable", true)
                loadingDialog = LoadingDialogFragment().apply { arguments = args }
            }
            // show is called on every visible request, with the same instance when one already
            // exists.
            loadingDialog?.let {
                it.show(supportFragmentManager, "Loading")
            }
        } else {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Expects at least four entries: entries 0 to 3 go to the four price labels in order.
     */
    fun setPriceTexts(prices: List<String>) {
        binding?.let {
            it.priceOne.text = prices[0]
            it.priceTwo.text = prices[1]
            it.priceThree.text = prices[2]
            it.priceFour.text = prices[3]
        }
    }

    override fun onDestroy() {
        // Dismissal allows state loss because onDestroy can run after the activity's state has
        // been saved.
        ExitDialogManager.normalDialogRef?.get()?.takeIf { it.isDialogShowing }?.dismissAllowingStateLoss()
        ExitDialogManager.trialDialogRef?.get()?.takeIf { it.isDialogShowing }?.dismissAllowingStateLoss()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
        secondaryTimer?.cancel()
        // Removing the callback and tagged posts stops the banner from scrolling or reposting
        // after destruction.
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        MainHandler.handler.removeCallbacksAndMessages("single_banner")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleProductBuySuccess(msgEvent: MsgEvent) {
        // Code 1 closes the page; code 8 runs pendingAction; other codes are ignored.
        if (msgEvent.code == 1) {
            finish()
        } else if (msgEvent.code == 8) {
            pendingAction?.run()
        }
    }

    companion object {
        const val START_INDEX = 0

        @JvmStatic
        fun startPayment(activity: VipSingleItemActivity, sku: SkuInfo, pageType: String, fromSingleProductPage: Boolean) {
            val productId = sku.productId
            // The holder starts as the unformatted showPrice string, and the same holder goes to
            // both purchase callbacks, so they read whatever StringRefSetter leaves in it rather
            // than a copy taken now.
            val rawPrice = Ref.ObjectRef<String>()
            rawPrice.element = sku.showPrice.toString()

            // Price formatting logic
            StringRefSetter(rawPrice).invoke(PriceFormatter.changeF2Y(sku.showPrice.toString()))

            // Purchases started from this page's own flow report "single_product_page"; otherwise
            // the source from the launching intent is kept.
            val source = if (fromSingleProductPage) "single_product_page" else activity.sourcePage

            val analyticsParams = Bundle()
            analyticsParams.putString("page", pageType)
            analyticsParams.putString("source", source)
            analyticsParams.putString("product_id", productId)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "pay_click_btn", analyticsParams)

            // The success and failure handlers receive the same page, source, product id and price
            // holder as the pay_click_btn event.
            PayHelper.purchase(
                activity, sku, null,
                VipSingleItemLambda(activity, sku, pageType, source, productId, rawPrice),
                PayFailureLogger2(activity, sku, pageType, source, productId, rawPrice)
            )
        }

        // Maps the selected plan to its type code
        @JvmStatic
        fun getPlanIndex(activity: VipSingleItemActivity): Int {
            // planOne is checked first, so if both plans are selected the result is 5; with
            // neither selected it falls back to 1.
            return when {
                activity.binding?.planOne?.isSelected == true -> 5
                activity.binding?.planTwo?.isSelected == true -> 0
                else -> 1
            }
        }
    }
}
