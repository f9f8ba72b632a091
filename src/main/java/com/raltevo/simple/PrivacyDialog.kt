package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.realtime.translator.R

/**
 * Asks a new user to agree to the privacy policy and user agreement before anything starts.
 * Agreeing stores the consent and runs [onAgree]; disagreeing closes the app.
 */
class PrivacyDialog(private val activity: Activity) : Dialog(activity, R.style.CustomDialog) {
    var onAgree: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_layout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.privacyAgree).setOnClickListener {
            PrivacyConfig.getInstance().putBoolean("flutter.agree_cn_privacy", true)
            dismiss()
            onAgree?.invoke()
        }
        findViewById<View>(R.id.privacyDisagree).setOnClickListener {
            dismiss()
            activity.finish()
        }
    }

    override fun show() {
        // Showing a dialog on a finishing or destroyed Activity is skipped.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        try {
            super.show()
        } catch (ignored: WindowManager.BadTokenException) {
        }
    }
}
