/*
 * A confirmation dialog that shows an agreement sentence with two clickable titles, the user
 * agreement and the privacy policy, each wrapped in the configured bracket symbols. Each title
 * gets a ProtocolLinkClickListener span that carries the colour, this dialog, the title's holder
 * and an index, 0 or 1. Cancel only dismisses. Agree dismisses and then calls onAgree.
 */
package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import kotlin.jvm.internal.Ref

/**
 * Asked when the SMS login starts with the agreement unticked: both agreements are linked, and
 * "agree" ticks it and goes on with [onAgree].
 */
class PhoneLoginDialog(context: Context, private val onAgree: () -> Unit) :
    Dialog(context, PhoneLoginHelper.mConfirmDialogStyleRes) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pl_dialog_phone_login)
        // The left and right symbols enclose each title, so the spans cover the brackets as well
        // as the title text.
        val left = AppStrings.getAppString(R.string.str_pl_left_protocol_symbol)
        val right = AppStrings.getAppString(R.string.str_pl_right_protocol_symbol)
        // The titles are kept in Ref.ObjectRef holders because the span listeners receive the
        // holder itself, not a copy of the string.
        val userTitle = Ref.ObjectRef<String>()
        userTitle.element = left + AppStrings.getAppString(R.string.str_pl_str_protocol) + right
        val privacyTitle = Ref.ObjectRef<String>()
        privacyTitle.element = left + AppStrings.getAppString(R.string.str_pl_privacy_policy) + right
        val text = SpannableStringBuilder(AppStrings.getAppString(R.string.str_pl_agreement_prefix))
        val color = Color.parseColor("#FF7043")
        // start marks where the appended title begins, so the span covers exactly that title. For
        // example, a prefix of 10 characters and a title of 6 give the span [10, 16).
        var start = text.length
        text.append(userTitle.element)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the title stays outside
        // the link.
        text.setSpan(ProtocolLinkClickListener(color, this, userTitle, 0), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(AppStrings.getAppString(R.string.str_pl_and))
        // Taken again after the connector is appended, so the second span starts exactly at the
        // privacy title.
        start = text.length
        text.append(privacyTitle.element)
        text.setSpan(ProtocolLinkClickListener(color, this, privacyTitle, 1), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val content = findViewById<TextView>(R.id.tvPlDialogContent)
        content.text = text
        // Without LinkMovementMethod, taps on the clickable spans never reach their listeners.
        content.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvPlDialogCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvPlDialogAgree).setOnClickListener {
            // The dialog is dismissed before onAgree runs, so the callback starts with the dialog
            // already closed.
            dismiss()
            onAgree()
        }
    }
}
