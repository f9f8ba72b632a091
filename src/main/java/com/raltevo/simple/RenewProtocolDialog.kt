/*
 * Dialog that shows renewal terms with clickable bracketed titles, plus close and confirm buttons.
 * onCreate reads protocolType and price once while building the text, so callers set them before
 * the dialog is first shown. Type 1 builds a single-link message naming the VIP protocol. Any
 * other type formats protocol, renewal policy and price into one message with two links. show()
 * does nothing for a finishing or destroyed activity and ignores a bad window token.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.WebClientActivity

class RenewProtocolDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    internal var confirmListener: (() -> Unit)? = null
    /**
     * Stays empty until setPrice is called; only the non-1 message uses it.
     */
    private var price = ""
    /**
     * 1 selects the single-link message; every other value selects the two-link message with
     * price.
     */
    var protocolType = 1
    /**
     * Null when DataBindingUtil.bind returns null, in which case every binding access below is
     * skipped.
     */
    var binding: DialogRenewProtocolBinding? = null

    /**
     * Opens WebClientActivity on the VIP agreement URL with the multiple-VIP protocol title.
     */
    fun openAgreement() {
        val bundle = Bundle()
        bundle.putString("url", context.resources.getString(R.string.ts_vip_agreement_url))
        bundle.putString("title", context.getString(R.string.ts_multiple_vip_protocol))
        WebClientActivity.start(context, bundle)
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    fun setPrice(value: String) {
        price = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature throws once content has been added, so the window is configured before
        // setContentView below.
        val window = getWindow()
        if (window != null) {
            window.requestFeature(1)
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = -1
            layoutParams.height = -2
            layoutParams.windowAnimations = R.style.BottomInAndOutStyle
            layoutParams.gravity = 80
            window.attributes = layoutParams
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        super.onCreate(savedInstanceState)
        var v: View = layoutInflater.inflate(R.layout.dialog_renew_protocol_layout, null)
        binding = DataBindingUtil.bind(v)
        binding?.let {
            it.root?.let { root ->
                v = root
            }
        }
        setContentView(v)
        setCanceledOnTouchOutside(false)
        if (protocolType == 1) {
            val protocol = StringBuilder().append('\u300a')
                .append(context.getString(R.string.ts_multiple_vip_protocol))
                .append('\u300b')
                .toString()
            val content = context.getString(R.string.ts_renew_protocol_once_time_info, protocol)
            val contentSpannable = SpannableString(content)
            // indexOf takes the first occurrence; the formatted string must contain the bracketed
            // title, otherwise the start is -1 and setSpan gets an invalid range.
            val startIndex = content.indexOf(protocol)
            val endIndex = startIndex + protocol.length
            // Text inserted at the span edges does not extend the link.
            contentSpannable.setSpan(WxLoginClickListener(this@RenewProtocolDialog), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod makes the spans react to taps, and the transparent highlight
            // keeps a tapped link from being tinted.
            binding?.protocolText?.setHighlightColor(ContextCompat.getColor(context, R.color.ts_transparent_color))
            binding?.protocolText?.text = contentSpannable
            binding?.protocolText?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            val privacy = StringBuilder().append('\u300a')
                .append(context.getString(R.string.ts_renew_policy))
                .append('\u300b')
                .toString()
            val protocol = StringBuilder().append('\u300a')
                .append(context.getString(R.string.ts_multiple_vip_protocol))
                .append('\u300b')
                .toString()
            // Arguments are protocol, policy and price in that order; the resource decides where
            // each appears.
            val content = context.getString(R.string.ts_renew_protocol_info, protocol, privacy, price)
            val contentSpannable = SpannableString(content)
            // Each range is searched separately, so the two titles may appear in either order in
            // the text.
            val privacyStart = content.indexOf(privacy)
            val privacyEnd = privacyStart + privacy.length
            val protocolStart = content.indexOf(protocol)
            val protocolEnd = protocolStart + protocol.length
            contentSpannable.setSpan(RenewPolicyClickListener(this@RenewProtocolDialog), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentSpannable.setSpan(WxLoginClickListener(this@RenewProtocolDialog), protocolStart, protocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.protocolText?.setHighlightColor(ContextCompat.getColor(context, R.color.ts_transparent_color))
            binding?.protocolText?.text = contentSpannable
            binding?.protocolText?.movementMethod = LinkMovementMethod.getInstance()
        }
        binding?.closeImage?.setOnThrottledClickListener { DismissClickAction2(this@RenewProtocolDialog).invoke(it) }
        binding?.confirmText?.setOnThrottledClickListener { DialogDismissLambda(this@RenewProtocolDialog).invoke(it) }
    }

    override fun show() {
        val context = getContext()
        if (context is Activity) {
            // A finishing or destroyed activity cannot host the window, so showing is skipped.
            if (context.isFinishing || context.isDestroyed) {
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
