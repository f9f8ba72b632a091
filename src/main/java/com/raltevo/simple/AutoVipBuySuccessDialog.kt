/*
 * Shows a centred dialog that cannot be cancelled. It confirms a purchase, shows the VIP end date
 * and shows a tip row that depends on notification permission. showWithListener stores the
 * callback and shows the fragment. onCreateDialog builds the content and configures the window.
 * After that, onResume keeps the tip row in step with the system notification setting. It also
 * reports a pending push permission request once notifications turn out to be enabled.
 */
package com.raltevo.simple

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.realtime.translator.R

/**
 *永久会员购买成功弹窗
 * */
class AutoVipBuySuccessDialog : DialogFragment() {

    /**
     * Set by showWithListener before the dialog is shown; this class's own methods never call it.
     */
    var successListener: (() -> Unit)? = null
    /**
     * Assigned in onCreateDialog; onResume shows it only while notifications are disabled and
     * hides it otherwise.
     */
    var pushTipView: AppCompatTextView? = null
    /**
     * Cleared by onResume. While it is true, the first resume that finds notifications enabled
     * reports push_access_request_success.
     */
    var pushRequestPending: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(): AutoVipBuySuccessDialog {
            val arg = Bundle()
            val fragment = AutoVipBuySuccessDialog()
            fragment.arguments = arg
            return fragment
        }
    }

    fun showWithListener(
        fragmentManager: FragmentManager,
        listener: () -> Unit
    ) {
        // Showing after the FragmentManager has saved its state would commit a transaction that
        // throws, so the call is dropped and the listener is not stored.
        if (fragmentManager.isStateSaved) {
            return
        }
        // Prevents a second show while this instance's dialog is already up; in that case the
        // earlier listener is kept.
        if (dialog?.isShowing == true) {
            return
        }
        successListener = listener
        super.show(fragmentManager, "ForeverVipBuySuccessDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LoadingDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.apply {
            //tap outside disabled
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // DialogFragment applies its own cancelable flag to the dialog, so the fragment flag
            // is cleared too; otherwise back could still cancel it.
            this@AutoVipBuySuccessDialog.isCancelable = false
            setContentView(R.layout.dialog_auto_vip_buy_sunccess_layout)
            findViewById<AppCompatTextView>(R.id.hello_auto_vip_buy_success_bt)
                .setOnDebouncedClickListener(block = DialogDismissAction(this@AutoVipBuySuccessDialog))
            // 显示会员到期时间
            findViewById<AppCompatTextView>(R.id.hello_auto_vip_buy_success_tv_info).text = AppContext.context.getString(R.string.hello_auto_vip_buy_success_info, DateFormatUtils.format(VipPreferences.instance.getVipFinishAt(),"yyyy-MM-dd"))
            // Kept in a field so onResume can update it each time the fragment resumes.
            pushTipView = findViewById<AppCompatTextView>(R.id.hello_auto_vip_buy_success_tv_go_opened)
            pushTipView?.setOnDebouncedClickListener(block = PermissionClickListener(this@AutoVipBuySuccessDialog))

            //window setting
            val windows = window
            windows?.setDimAmount(0.60f)
            windows?.setGravity(Gravity.CENTER)
            windows?.statusBarColor = Color.TRANSPARENT
            // A 100dp bottom padding on the decor view, together with centre gravity, raises the
            // content above the screen centre.
            windows?.decorView?.setPadding(
                0, 0, 0, DimenUtils.dp2px(100f)
            )
            val layoutParams = windows?.attributes
            // Full width and content height; the 0.60 dim covers the rest of the screen.
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            windows?.attributes = layoutParams
            windows?.setWindowAnimations(R.style.show_bottom_in_out)
        }

        return dialog

    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Re-read on every resume, so a permission change made while the fragment was paused
            // is picked up: enabled hides the tip and disabled shows it.
            val enabled = NotificationManagerCompat.from(it).areNotificationsEnabled()
            pushTipView?.visibility = if (enabled) View.GONE else View.VISIBLE
            if (pushRequestPending && enabled) {
                AnalyticsReporter3.reportEventWithBundle(
                    AppContext.context,
                    "push_access_request_success",
                    null
                )
                // Cleared so that one pending request produces at most one success event.
                pushRequestPending = false
            }
        }
    }


}
