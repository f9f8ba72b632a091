/*
 * A dialog showing the trial agreement message with two tappable links, the VIP protocol and the
 * renewal policy, that calls onAgree when the agree button is tapped. onCreate inflates the
 * binding, sizes the window, builds the linked text and wires both buttons; cancel only dismisses.
 */
package com.raltevo.simple

import android.text.SpannableString
import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.realtime.translator.R

class TrialAgreeDialog(c: Context, private val onAgree: () -> Unit) : BaseDialog(c, R.style.CustomDialog) {
    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    private lateinit var binding: TrialAgreeDialogBinding
    private val context: Context = c

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TrialAgreeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Taps outside do not dismiss it, so the user has to choose a button.
        setCanceledOnTouchOutside(false)
        window?.setDimAmount(0.8f)
        // Width fills the screen while height and side padding come from dimension resources.
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = context.resources.getDimensionPixelSize(R.dimen.ts_dp_140)
        window?.decorView?.setPadding(context.resources.getDimensionPixelSize(R.dimen.ts_dp_40),
            0, context.resources.getDimensionPixelSize(R.dimen.ts_dp_40), 0)

        val protocol = context.getString(R.string.ts_multiple_vip_protocol)
        val privacy = context.getString(R.string.ts_renew_policy)
        // Both link texts are substituted into the message, so their positions are found afterward
        // by searching the final string.
        val text = context.getString(R.string.str_trail_agree_dialog_msg, protocol, privacy)
        val spannable = SpannableString(text)
        val privacyStartIndex = text.indexOf(privacy)
        // For a message "Agree to A and B" with protocol "A", protocolStartIndex is 9 and the span
        // covers 9 to 10.
        val protocolStartIndex = text.indexOf(protocol)
        val renewPolicySpan = VipRenewPolicySpan(this)
        val vipAgreementSpan = VipAgreementClickListener2(this)
        // Exclusive bounds keep each link from growing when text is inserted at its edges.
        spannable.setSpan(renewPolicySpan, privacyStartIndex, privacyStartIndex + privacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(vipAgreementSpan, protocolStartIndex, protocolStartIndex + protocol.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight hides the press color drawn over a tapped link.
        binding.agreementText.highlightColor = ContextCompat.getColor(context, R.color.ts_transparent_color)
        binding.agreementText.text = spannable
        // Without this movement method the spans would not receive taps.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()

        // Agreeing only calls onAgree; the dialog is not dismissed here.
        binding.agreeButton.setOnDebouncedClickListener {
            onAgree()
        }
        binding.cancelButton.setOnDebouncedClickListener { this.dismiss() }
    }

}
