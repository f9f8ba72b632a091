/*
 * Shows a retention offer for the SKU that SkuDataHolder picks for "page3": a discount line, the
 * offer price, an optional countdown, the payment channels to show and the text on the pay button.
 * refreshPriceInfo fills all of these from the holder and DetainmentManager2, and the close and
 * pay listeners take this activity so they can act on it. Payment goes through startPurchase,
 * which hands PayHelper callbacks sharing one price reference. The screen registers with EventBus
 * in initViews and unregisters in onDestroy, reacting to event codes 8 and 9.
 */
package com.alvolor.android.menu.module.detainment

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.event.MsgEvent
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.DetainmentBackListener
import com.raltevo.simple.DetainmentManager2
import com.raltevo.simple.DetainmentPayClickListener
import com.raltevo.simple.LottieTextDelegate
import com.raltevo.simple.PayHelper
import com.raltevo.simple.PayWayViewBinding
import com.raltevo.simple.PriceFormatter
import com.raltevo.simple.StringRefSetter
import com.raltevo.simple.PurchaseCallback
import com.raltevo.simple.PurchaseFailureListener
import com.raltevo.simple.SkuDataHolder
import com.raltevo.simple.SkuInfo
import com.raltevo.simple.VipCountdownCoroutine
import kotlinx.coroutines.launch
import com.raltevo.simple.setOnDebouncedClickListener
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetainmentVipActivity :
    BaseBindingActivity<PayWayViewBinding>(R.layout.activity_detainmeant_vip) {
    companion object {
        const val ZERO_CODE = 0

        /**
         * 启动支付流程
         */
        @JvmStatic
        fun startPurchase(activity: DetainmentVipActivity, dw: SkuInfo) {
            val pid = dw.productId
            // pv starts as the raw showPrice text and is then passed to StringRefSetter together
            // with the changeF2Y result.
            val pv = Ref.ObjectRef<String>()
            pv.element = dw.showPrice.toString()
            val handler = StringRefSetter(pv)
            val formatted = PriceFormatter.changeF2Y(dw.showPrice.toString())
            handler(formatted)
            // Both callbacks get the same Ref pv, the "single_product_page" tag and the product
            // id, so whatever pv holds when a callback runs is what each one sees.
            PayHelper.instance.purchase(
                activity = activity,
                sku = dw,
                params = null,
                onSuccess = PurchaseCallback(activity, "single_product_page", pid, pv),
                onFailure = PurchaseFailureListener(activity, "single_product_page", pid, pv)
            )
        }

    }

    /**
     * Set on every refreshPriceInfo call; it stays null when the SKU lookup throws or finds
     * nothing.
     */
    var skuDetail: SkuDetail? = null

    /**
     * Only cancelled in onDestroy in this code; nothing here assigns it.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * 登录后待执行的动作，为 null 表示无等待
     */
    var pendingAction: Runnable? = null

    var fromPage = ""

    override fun initViews(savedInstanceState: Bundle?) {

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        refreshPriceInfo()
        //关闭
        binding?.closeButton?.setOnDebouncedClickListener(block = DetainmentBackListener(this))


        //立即支付
        binding?.redLottieView?.setOnDebouncedClickListener(block = DetainmentPayClickListener(this))

        refreshPriceInfo()

    }

    fun refreshPriceInfo() {
        // Defaults to an empty string when the extra is missing.
        fromPage = intent?.getStringExtra("from_page") ?: ""
        // Any exception from the lookup becomes null, which skips the whole block below and leaves
        // the views as laid out.
        val details = try {
            SkuDataHolder.findSkuForSubPage("page3", SkuDataHolder.pendingSkus)
        } catch (e: Exception) {
            null
        }
        skuDetail = details
        val tempDetail = skuDetail
        tempDetail?.sku?.let { sku ->

            val securedPrice = DetainmentManager2.getShowPrice()
            // Prices are in hundredths: a reference price of 3000 and a SKU price of 1800 give
            // 1200, shown as "12.0" after dividing by 100f.
            val showDiscount = securedPrice - sku.showPrice
            val reBackPrice = (showDiscount / 100f).toString()
            val dePrice = getString(R.string.str_price_currency_code, reBackPrice)
            val deString =
                getString(
                    R.string.str_detainment_info_title,
                    dePrice
                )
            val ssb = SpannableString(deString)
            // Only the first occurrence of the formatted price in the sentence is coloured red.
            val start = deString.indexOf(dePrice)
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#EF4544")),
                start,
                start + dePrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.subtitleText?.text = ssb


            val titlePrice = sku.showPrice
            // A showPrice of 1990 becomes "19.9", since the float's text drops trailing zeros.
            val showTitlePrice = (titlePrice / 100f).toString()
            val showTitlePriceWithSymbol =
                getString(R.string.str_price_currency_code, showTitlePrice)
            val titleString =
                getString(R.string.str_detainment_info_detail, showTitlePriceWithSymbol)
            val tpSpannable = SpannableString(titleString)
            val titleStart = titleString.indexOf(showTitlePriceWithSymbol)
            tpSpannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#EF4544")),
                titleStart,
                titleStart + showTitlePriceWithSymbol.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.timerText?.text = tpSpannable


            val currentTiming = DetainmentManager2.getEndTime()
            // An end time of -1 means no countdown, so the timer area is hidden and no coroutine
            // starts.
            if(currentTiming == -1L) {
                //隐藏
                binding?.payWayLayout?.visibility = View.GONE
            }else{
                binding?.payWayLayout?.visibility = View.VISIBLE
                //启动
                this.lifecycleScope.launch {
                    // Launched in lifecycleScope, so the countdown is cancelled when the activity
                    // is destroyed.
                    VipCountdownCoroutine(currentTiming, this@DetainmentVipActivity).start()
                }
            }

            // Subscription SKUs only show the wxPayRadio and force it checked, while the other
            // radios and the divider background are hidden and unchecked.
            if (SkuDataHolder.isSubscriptionType(sku.payType)) {
                binding?.huaweiPayRadio?.visibility = View.GONE
                binding?.huaweiPayRadio?.isChecked = false
                binding?.backgroundView?.visibility = View.GONE
                binding?.aliPayRadio?.visibility = View.GONE
                binding?.aliPayRadio?.isChecked = false
                binding?.wxPayRadio?.visibility = View.VISIBLE
                binding?.wxPayRadio?.isChecked = true
            } else {
                binding?.wxPayRadio?.visibility = View.GONE
                binding?.wxPayRadio?.isChecked = false
                // Channel 1 controls aliPayRadio and channel 0 controls huaweiPayRadio; the
                // background view shows only when both are offered.
                val supportZfb =
                    tempDetail.supportPayChannel().contains(1)
                val supportHw =
                    tempDetail.supportPayChannel().contains(0)

                binding?.huaweiPayRadio?.isVisible = supportHw

                binding?.backgroundView?.isVisible = supportHw && supportZfb

                binding?.aliPayRadio?.isVisible = supportZfb

                // huaweiPayRadio's checked state follows isWxPay and aliPayRadio's follows
                // isZhiFuBaoPay.
                binding?.huaweiPayRadio?.isChecked = tempDetail.isWxPay()
                binding?.aliPayRadio?.isChecked = tempDetail.isZhiFuBaoPay()

            }

            // When external data exists, the Lottie text layer keyed "$" is replaced by btnText,
            // and btnTag is shown only if it is not blank.
            tempDetail.external?.let { ext ->
                val delegate = LottieTextDelegate(binding?.redLottieView)
                delegate.stringMap["\$"] = ext.btnText.toString()
                delegate.animationView?.invalidate()
                binding?.redLottieView?.setTextDelegate(delegate)

                val btnTag = ext.btnTag
                val showTag = !btnTag.isNullOrBlank()
                binding?.titleText?.isVisible = showTag
                if (showTag) {
                    binding?.titleText?.text = ext.btnTag
                }
            }
        }
    }


    /**
     * The timer is cancelled and the subscriber removed before super, matching the register call
     * in initViews.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * Delivered on the main thread; code 8 runs the pending action if one is set, code 9 closes
     * the screen, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginIsVip(msgEvent: MsgEvent) {
        val kClassName = "DetainmentVipActivity"
        val code = msgEvent.code
        when (msgEvent.code) {
            8 -> {
                pendingAction?.run()
            }

            9 -> { finish() }

        }
    }
}
