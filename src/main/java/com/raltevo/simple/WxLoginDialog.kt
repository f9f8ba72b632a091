/*
 * Login consent dialog: onCreate inflates and binds the layout, builds the info text from a format
 * resource with clickable user-agreement and privacy-policy names, and wires throttled handlers to
 * the confirm and cancel buttons. show is guarded so the dialog does not appear when its activity
 * is going away.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.realtime.translator.R

class WxLoginDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    var binding: DialogWxLoginLayoutBinding? = null

    var dismissCallback: (() -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.dialog_wx_login_layout, null).apply {
            binding = DataBindingUtil.bind(this)
        }
        // If binding yields null, the plain inflated view is still used as content.
        setContentView(binding?.root ?: view)

        setCanceledOnTouchOutside(false)

        val privacy = "\u300a${context.getString(R.string.ts_privacy_policy)}\u300b"
        val protocol =
            "\u300a${context.getString(R.string.ts_user_protocol_str)}\u300b"
        val text = context.getString(
            R.string.ts_login_dialog_info,
            protocol,
            privacy
        )
        val spannableString = SpannableString(text)
        // The format resource must contain both inserted names; a missing one gives -1 here and
        // setSpan then throws.
        val startPrivacyIndex: Int = text.indexOf(privacy)
        val startProtocolIndex: Int = text.indexOf(protocol)
        val spanListener = PrivacyPolicyClickListener(this)
        val protocolListener = UserAgreementClickListener(this)
        spannableString.setSpan(
            spanListener,
            startPrivacyIndex,
            startPrivacyIndex + privacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            protocolListener,
            startProtocolIndex,
            startProtocolIndex + protocol.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.infoText?.apply {
            // A transparent highlight keeps taps on the names from tinting the text.
            highlightColor =
                ContextCompat.getColor(this@WxLoginDialog.context, R.color.ts_transparent_color)
            setText(spannableString)
            // LinkMovementMethod is what lets taps inside the text reach the spans.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding?.confirmText?.setOnThrottledClickListener(block = DismissOnClickFunction(this))
        binding?.cancelText?.setOnThrottledClickListener(block = DialogCloseAction(this))
    }

    override fun show() {
        val ctx = context
        // A finishing or destroyed host activity makes show return silently.
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        try {
            // A BadTokenException is swallowed, so show ends without displaying anything.
            super.show()
        } catch (_: WindowManager.BadTokenException) {

        }
    }

}
