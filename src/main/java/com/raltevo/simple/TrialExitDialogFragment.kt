/*
 * Shows a full-screen exit offer whose whole UI is assembled in onCreateDialog from the arguments
 * bundle. That bundle supplies button text, prices, trial days and a timer tag. The remaining time
 * for the tag is read from VipCountDownTimeManager and used to build a CountDownTimer2, which is
 * handed a TrialTickListener wrapping this fragment. updateCountdownViews writes four time strings
 * into the cached views, but only while the dialog is visible. Clicks on the subscribe button,
 * agree toggle, close icon and the two policy links go to helper objects that receive this
 * fragment. Every key is consumed, and onDestroy cancels the timer.
 */
package com.raltevo.simple

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.realtime.translator.R
import com.alvolor.android.menu.widget.HomeRedLottieView

class TrialExitDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Null until onCreateDialog finds them, so earlier writes through these references are
     * skipped.
     */
    private var tvHour: AppCompatTextView? = null
    private var tvMinute: AppCompatTextView? = null
    private var tvSecond: AppCompatTextView? = null
    private var tvMillis: AppCompatTextView? = null

    /**
     * Filled from the "fromSource" argument and sent with the show event.
     */
    var source: String = ""
    /**
     * Overwritten from the "payChancel" argument whenever arguments exist, and getInt yields 0 if
     * the key is absent. The 5 only survives when there are no arguments.
     */
    var payChance: Int = 5
    /**
     * Set by the host; this class only stores it.
     */
    var listener: Listener? = null
    var isTimerRunning: Boolean = false
    /**
     * Created in onCreateDialog only when arguments exist, and cancelled in onDestroy.
     */
    var countDownTimer: CountDownTimer2? = null

    /**
     * True only while a dialog exists and is on screen.
     */
    val isDialogShowing: Boolean
        get() = dialog != null && dialog!!.isShowing

    interface Listener {
        fun onClose()
        fun onAgree(fragment: TrialExitDialogFragment, action: Int, data: String)
    }

    /**
     * Expects hour, minute, second and millis in that order. Lists shorter than four, or calls
     * while the dialog is hidden, change nothing, and entries past index 3 are ignored.
     */
    fun updateCountdownViews(timeComponents: List<String>) {
        if (!isDialogShowing) {
            return
        }
        if (timeComponents.size < 4) {
            return
        }
        tvHour?.setText(timeComponents[0])
        tvMinute?.setText(timeComponents[1])
        tvSecond?.setText(timeComponents[2])
        tvMillis?.setText(timeComponents[3])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the dialog is built with LoadingDialogStyle.
        setStyle(DEFAULT_STYLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        source = arguments?.getString("fromSource", "") ?: ""



        dialog?.setContentView(R.layout.trial_exit_dialog_layout)
        // With this class as the key listener, onKey consumes the back key, so back cannot cancel
        // the dialog.
        dialog?.setOnKeyListener(this)
        dialog?.window?.setDimAmount(0.8f)
        dialog?.window?.setGravity(Gravity.CENTER)
        // Stretches the window to match the parent in both directions, so the layout fills the
        // screen over the 0.8 dim.
        val lp = dialog?.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.setAttributes(lp)



        // Lets the window draw behind the status bar, which is then made transparent.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.setStatusBarColor(Color.TRANSPARENT)

        // Everything below runs only when arguments exist. Without them, the views keep their
        // layout defaults and no click handlers or timer are created, but the show events still
        // fire.
        arguments?.let { bundle ->
            // 获取参数
            payChance = bundle.getInt("payChancel")
            val timerTag = bundle.getString("timerTag", "")
            val showPrice = bundle.getString("showPrice", "")
            // An empty or missing btText falls back to str_buy_it_now.
            val btText = if (TextUtils.isEmpty(bundle.getString("btText", ""))) getString(
                R.string.str_buy_it_now
            ) else bundle.getString("btText", "")
            val trailDays = bundle.getString("trailDays", "")
            val subPrice = bundle.getString("subPrice", "")
            //底部按钮交互
            val rvSub = dialog.findViewById<HomeRedLottieView>(R.id.trail_exit_dialog_bt_sub)
            // Replaces the "$" text in the button animation with the button text and then redraws.
            val dataText = LottieTextDelegate(rvSub)
            dataText.stringMap.put("$", btText)
            dataText.animationView?.invalidate()
            rvSub.setTextDelegate(dataText)
            rvSub.setOnDebouncedClickListener(block = SubscribeClickAction(this, showPrice))
            tvHour = dialog?.findViewById(R.id.trial_exit_dialog_tv_hour)
            tvMinute = dialog?.findViewById(R.id.trial_exit_dialog_tv_minute)
            tvSecond = dialog?.findViewById(R.id.trial_exit_dialog_tv_second)
            tvMillis = dialog?.findViewById(R.id.trial_exit_dialog_tv_mill)
            // Fills the views with default strings until updateCountdownViews writes new ones.
            val defaultTimes = VipCountDownTimeManager.defaultTimes
            if (defaultTimes.size >= 4) {
                tvHour?.setText(defaultTimes[0])
                tvMinute?.setText(defaultTimes[1])
                tvSecond?.setText(defaultTimes[2])
                tvMillis?.setText(defaultTimes[3])
            }
            // Despite its name, the value comes from getRemainingMillis for the tag. It is passed
            // to the timer with 10 as the second argument.
            val totalTimeInMinutes = VipCountDownTimeManager.getRemainingMillis(timerTag)
            countDownTimer = CountDownTimer2(totalTimeInMinutes, 10)
            countDownTimer!!.setListener(TrialTickListener(this))


            val str = getString(R.string.str_trial_days, trailDays)
            dialog.findViewById<TextView>(R.id.trialDays).text = str
            dialog.findViewById<TextView>(R.id.trialPrice).text = showPrice

            val protocol = "《" + getString(R.string.ts_multiple_vip_protocol) + "》"
            val privacy = "《" + getString(R.string.ts_renew_policy) + "》"
            val protocolStr = getString(R.string.ts_multiple_bottom_info, protocol, privacy)
            val spannableString = SpannableString(protocolStr)
            // indexOf returns the first match. Each span runs from a title's start index to that
            // index plus the title's length, so with privacy at index 20 and length 6, the span
            // covers 20 to 26. If a title were absent, the index would be -1 and setSpan would
            // throw.
            val privacyIndex = protocolStr.indexOf(privacy)
            val protocolIndex = protocolStr.indexOf(protocol)
            spannableString.setSpan(
                VipRenewPolicyClick(this),
                privacyIndex,
                privacy.length + privacyIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                VipAgreementClickListener(this),
                protocolIndex,
                protocol.length + protocolIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The transparent highlight hides the flash on link press. LinkMovementMethod lets the
            // spans receive taps.
            dialog.findViewById<AppCompatTextView>(R.id.trailTvProtocol).apply {
                highlightColor = ContextCompat.getColor(context, R.color.ts_transparent_color)
                text = spannableString
                movementMethod = LinkMovementMethod.getInstance()
            }

            val ivAgree = dialog.findViewById<ImageView>(R.id.trailIvAgree)
            ivAgree.setOnDebouncedClickListener(block = SelectToggleLambda(ivAgree, this))
            dialog.findViewById<TextView>(R.id.trailTvIno).text =
                getString(R.string.str_trail_info, showPrice, subPrice)
            dialog.findViewById<AppCompatImageView>(R.id.trailIvClose)
                .setOnDebouncedClickListener(block = CloseClickAction(this))
            // Adds the strike-through flag while keeping the existing paint flags.
            dialog.findViewById<TextView>(R.id.trialTvYearVip).apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        // 调用埋点统计工具类记录订阅弹窗的展示
        val eventParams = Bundle()
        // Logged on every dialog creation. The second "pay_show" event is sent only when
        // ReportChecker allows it.
        eventParams.putString("page", "vip_exit_dialog_2")
        eventParams.putString("source", source)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "subscribe_show", eventParams)
        if (ReportChecker.canReport(EventReporter.context, EventReporter.config?.appKey)) {
            EventReporter.reportEvent("pay_show", null, true)
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer once the fragment is destroyed.
        countDownTimer?.cancel()
    }

    /**
     * Returns true for every key and action, so nothing reaches the dialog's default key handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }
}
