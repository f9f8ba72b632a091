/*
 * Shows a renewal-cancel dialog with separate handlers on its cancel and close buttons, and
 * refuses to show when the host activity is going away.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.realtime.translator.R

/**
 * 取消自动续期弹窗
 */
class CancelRenewalDialog(val mContext: Context, val clickCallback: () -> Unit) : Dialog(mContext, R.style.TSDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_auto_renewal_layout)
        // Back presses and outside taps are ignored, so only the two buttons respond.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.cancel).setOnClickListener(ClickHandler(this))
        findViewById<View>(R.id.close).setOnClickListener(DialogClickListener(this))
    }

    override fun show() {
        if (mContext is Activity) {
            val act = mContext as Activity
            // A finishing or destroyed activity has no usable window, so nothing is shown.
            if (act.isFinishing || act.isDestroyed) {
                return
            }
        }
        // If the window token is already invalid, the exception is swallowed and the dialog stays
        // hidden.
        try {
            super.show()
        } catch (ignored: WindowManager.BadTokenException) {
        }
    }
}
