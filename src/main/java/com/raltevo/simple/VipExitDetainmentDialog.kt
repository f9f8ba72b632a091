/*
 * Builds a full-screen exit-retention dialog from its arguments bundle: a price breakdown, a
 * payment-method row, a countdown and the exit_dialog_bt_sub button. Each time onCreateDialog
 * runs, it reads the arguments, fills the views, chooses payChannel and creates the countdown
 * timer. It also reports subscribe_show, plus pay_show when ReportChecker allows it. The countdown
 * views are kept in fields so that setCountdownTexts can update them later. The timer is cancelled
 * in onDestroy. Every key event is swallowed through the OnKeyListener implementation.
 */
package com.raltevo.simple

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.realtime.translator.R
import com.alvolor.android.menu.widget.HomeRedLottieView

/**订阅_退出挽留_弹窗*/
class VipExitDetainmentDialog : DialogFragment(), DialogInterface.OnKeyListener {
    var listener: Listener? = null
    var countDownTimer: CountDownTimer2? = null
    /**
     * Starts at 1 and is overwritten in onCreateDialog: 5 for a subscription-type channel,
     * otherwise 1 when the argument is 1 and 0 for any other value.
     */
    var payChannel = 1
    /**
     * Empty until onCreateDialog stores the PriceFormatter.changeF2Y form of showPrice here.
     */
    var discountedPriceText = ""
    var source = ""
    /**
     * The four countdown views stay null until onCreateDialog finds them, so earlier updates write
     * nothing.
     */
    var hourView: AppCompatTextView? = null
    var minuteView: AppCompatTextView? = null
    var secondView: AppCompatTextView? = null
    var millView: AppCompatTextView? = null

    /**
     * False before the dialog exists and after it stops showing.
     */
    val isDialogShowing: Boolean
        get() = dialog?.isShowing == true

    fun setCountdownTexts(texts: List<String>) {
        // Ignored unless the dialog is showing. Lists shorter than four entries are dropped to
        // avoid index errors; entries are applied in the order hour, minute, second, mill.
        if (!isDialogShowing) return
        if (texts.size < 4) return
        hourView?.text = texts[0]
        minuteView?.text = texts[1]
        secondView?.text = texts[2]
        millView?.text = texts[3]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LoadingDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.apply {
            // Routes every key, back included, to onKey.
            setOnKeyListener(this@VipExitDetainmentDialog)
            setContentView(R.layout.vip_exit_detainment_dialog_layout)
            //window setting
            val windows = window
            windows?.setDimAmount(0.80f)
            windows?.setGravity(Gravity.CENTER)
            val layoutParams = windows?.attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT

            windows?.attributes = layoutParams
            // statusBarColor only takes effect on a window that has
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            windows?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            windows?.statusBarColor = Color.TRANSPARENT

            // With no arguments, none of the views below are filled, no timer is created and
            // source stays empty.
            arguments?.let {
                source = it.getString("fromSource", "") ?: ""
                val timerTag = it.getString("timerTag", "")
                val price = it.getInt("price", 0)
                val renewalPeriod = it.getString("renewalPeriod", "")
                val showPrice = it.getInt("showPrice", 0)
                // This local shadows the field and defaults to 0; the field is assigned explicitly
                // below through this@VipExitDetainmentDialog.
                val payChannel = it.getInt("payChannel", 0)
                val isShowWx = it.getBoolean("isShowWx", false)
                val isShowZfb = it.getBoolean("isShowZfb", false)
                val btText = it.getString("btText","")

                val lottieTextDelegate= LottieTextDelegate(findViewById<HomeRedLottieView>(R.id.exit_dialog_bt_sub))
                val textMap=lottieTextDelegate.stringMap
                // The button text from the arguments is stored under the key "$", and the delegate
                // is then attached to the same view.
                textMap["$"] = btText
                lottieTextDelegate.animationView?.invalidate()
                findViewById<HomeRedLottieView>(R.id.exit_dialog_bt_sub).setTextDelegate(lottieTextDelegate)
                findViewById<HomeRedLottieView>(R.id.exit_dialog_bt_sub).setOnDebouncedClickListener(block = ExitSubClickListener(this@VipExitDetainmentDialog))

                val icPayWay = findViewById<ConstraintLayout>(R.id.exit_dialog_pay_ways_area)
                val llPayWx = findViewById<LinearLayout>(R.id.exit_dialog_ll_pay_wx)
                val llZfb = findViewById<LinearLayout>(R.id.exit_dialog_ll_pay_zfb)
                val llHuaWe = findViewById<LinearLayout>(R.id.exit_dialog_ll_pay_hua_wei)
                // For a subscription-type channel only the hua_wei row is visible, payChannel
                // becomes 5 and the two icons below get no listeners.
                if (SkuDataHolder.isSubscriptionType(payChannel)) {
                    this@VipExitDetainmentDialog.payChannel = 5
                    llPayWx.visibility = View.GONE
                    llZfb.visibility = View.GONE
                    llHuaWe.visibility = View.VISIBLE
                } else {
                    llPayWx.visibility = if (isShowWx) View.VISIBLE else View.GONE
                    llZfb.visibility = if (isShowZfb) View.VISIBLE else View.GONE

                    val llPayColWx = findViewById<AppCompatImageView>(R.id.vip_exit_dialog_iv_we_chat)
                    val llPayColZfb = findViewById<AppCompatImageView>(R.id.vip_exit_dialog_iv_zhi_fu_bao)
                    // Example: an argument of 1 selects the zhi_fu_bao icon and stores 1; 0 or any
                    // other value selects the we_chat icon and stores 0.
                    when (payChannel) {
                        1 -> {
                            llPayColWx.isSelected = false
                            llPayColZfb.isSelected = true
                            this@VipExitDetainmentDialog.payChannel = 1
                        }
                        else -> {
                            this@VipExitDetainmentDialog.payChannel = 0
                            llPayColWx.isSelected = true
                            llPayColZfb.isSelected = false
                        }
                    }

                    // Each icon's listener also receives the opposite icon.
                    llPayColWx.setOnDebouncedClickListener(block = PayWeChatClickListener(this@VipExitDetainmentDialog, llPayColZfb))
                    llPayColZfb.setOnDebouncedClickListener(block = PayAlipayClickListener(this@VipExitDetainmentDialog, llPayColWx))
                }

                //文案
                val oldAmount = findViewById<AppCompatTextView>(R.id.exit_dialog_right_original_price_value)
                val oldOff = findViewById<AppCompatTextView>(R.id.exit_dialog_right_original_price_tag)
                val youHui = findViewById<AppCompatTextView>(R.id.exit_dialog_discount_price)
                val zhiJian = findViewById<AppCompatTextView>(R.id.exit_dialog_down_price)
                // Example: price 3000 and showPrice 1800 give "1200", which passes through
                // PriceFormatter.changeF2Y and then follows 优惠 and 直降. Missing arguments default
                // to 0, which gives "0".
                val vipNeedShowPrice = (price - showPrice).toString()
                val deValue = PriceFormatter.changeF2Y(vipNeedShowPrice)
                youHui.text = "优惠$deValue"
                zhiJian.text = "直降$deValue"
                // The same original-price string fills both the value view and the tag view.
                val priceContent = "¥${PriceFormatter.changeF2Y(price.toString())}"
                oldAmount.text = priceContent
                oldOff.text = priceContent

                val calculateTextContent = findViewById<AppCompatTextView>(R.id.cur_price_cul)
                val calculateUnitContent = findViewById<AppCompatTextView>(R.id.cur_price_unit)
                // Forms the left side of "<price>-<discount> = ¥"; its result is the discounted
                // value shown in exit_dialog_discounted_price_value, followed by "/" and
                // renewalPeriod.
                calculateTextContent.text = "${PriceFormatter.changeF2Y(price.toString())}-${deValue}" + " = ¥"
                calculateUnitContent.text = "/$renewalPeriod"

                val discountPrice = findViewById<AppCompatTextView>(R.id.exit_dialog_discounted_price_value)
                discountedPriceText = PriceFormatter.changeF2Y(showPrice.toString())
                discountPrice.text = discountedPriceText

                hourView = findViewById<AppCompatTextView>(R.id.exit_dialog_tv_hour)
                minuteView = findViewById<AppCompatTextView>(R.id.exit_dialog_tv_minute)
                secondView = findViewById<AppCompatTextView>(R.id.exit_dialog_tv_second)
                millView = findViewById<AppCompatTextView>(R.id.exit_dialog_tv_mill)
                // Default texts are shown first so the views are not blank before the timer
                // updates them; a list with fewer than four entries is skipped.
                VipCountDownTimeManager.defaultTimes.takeIf { texts -> texts.size >= 4 }?.let { texts ->
                    hourView?.text = texts[0]
                    minuteView?.text = texts[1]
                    secondView?.text = texts[2]
                    millView?.text = texts[3]
                }

                // Receives the remaining milliseconds that VipCountDownTimeManager returns for
                // timerTag; a timer is created only when arguments exist.
                countDownTimer = CountDownTimer2(VipCountDownTimeManager.getRemainingMillis(timerTag), 10)
                countDownTimer?.setListener(CountDownFinishListener(this@VipExitDetainmentDialog))

                findViewById<AppCompatImageView>(R.id.vipExitIvClose).setOnDebouncedClickListener(block = DismissClickLambda(this@VipExitDetainmentDialog))
            }
        }
        // Copied into a local before the Bundle apply block; it is empty when no arguments were
        // given.
        val pageSource = source
        // Reported on every onCreateDialog call, whether or not arguments exist.
        AnalyticsReporter3.reportEventWithBundle(
            AppContext.context,
            "subscribe_show",
            Bundle().apply {
                putString("page", "vip_exit_dialog")
                putString("source", pageSource)
            }
        )
        val reportContext = EventReporter.context
        val reportConfig = EventReporter.config
        // pay_show is reported only when ReportChecker allows it. A missing reportConfig passes a
        // null app key.
        if (ReportChecker.canReport(reportContext, reportConfig?.appKey)) {
            EventReporter.reportEvent("pay_show", null, true)
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer created in onCreateDialog; the null check covers the case where no
        // arguments were given.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
    }


    // 核心拦截逻辑: 消费所有按键, 弹窗不能通过按键关闭
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }

    /**
     * Callbacks for dismissal and for a selection carrying the dialog, a position and a code; none
     * of this class's own methods call them.
     */
    interface Listener {
        fun onDismiss()
        fun onSelect(dialog: VipExitDetainmentDialog, position: Int, code: String,)
    }

    companion object {
        const val defaultCode = 0

    }
}
