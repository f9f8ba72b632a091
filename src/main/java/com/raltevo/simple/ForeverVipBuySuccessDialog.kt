/*
 * A non-cancelable dialog fragment shown after a forever-VIP purchase. Its single button gets a
 * debounced DismissClickListener. The window is centered, dimmed, full width and raised by bottom
 * padding. Callers show it through showIfNotShowing, which stores dismissListener before calling
 * show.
 */
package com.raltevo.simple

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.realtime.translator.R

class ForeverVipBuySuccessDialog : DialogFragment() {

    var dismissListener: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance() =
            ForeverVipBuySuccessDialog().apply {
                arguments = Bundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LoadingDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // DialogFragment applies its own cancelable flag to the dialog, so the flag is set
            // here as well.
            this@ForeverVipBuySuccessDialog.isCancelable = false
            setContentView(R.layout.dialog_forever_vip_buy_sunccess_layout)
            val buyButton: AppCompatTextView = findViewById(R.id.hello_forever_vip_buy_success_bt)
            buyButton.setOnDebouncedClickListener(block = DismissClickListener(this@ForeverVipBuySuccessDialog))
            dialog.window?.setDimAmount(0.6f)
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.statusBarColor = Color.TRANSPARENT
            window?.decorView?.setPadding(0, 0, 0, DimenUtils.dp(100f))
            // Assigning the attributes back through window.attributes is what applies the
            // MATCH_PARENT width and the WRAP_CONTENT height.
            val attrs = dialog.window?.attributes
            attrs?.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs?.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = attrs
            dialog.window?.setWindowAnimations(R.style.show_bottom_in_out)
        }
        return dialog
    }

    /**
     * Returns without showing when the manager has saved its state, because the transaction that
     * show commits would then throw. It also returns when this instance's dialog is already
     * visible. Only in the remaining case is dismissListener replaced.
     */
    fun showIfNotShowing(manager: FragmentManager, dismissListener: () -> Unit) {
        // 检查 Fragment 状态
        if (manager.isStateSaved) {
            return
        }
        if (dialog?.isShowing == true) {
            return
        }
        this.dismissListener = dismissListener
        show(manager, "ForeverVipBuySuccessDialog")
    }
}
