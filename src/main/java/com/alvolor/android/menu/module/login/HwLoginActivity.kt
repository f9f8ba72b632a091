/*
 * Builds the login screen. It pads the root layout for window insets and renders the consent
 * sentence with two tappable bracketed links, one for the privacy policy and one for the user
 * protocol. It then wires the close button, the text and the login button to handler objects that
 * each receive this activity. The lazily created LoadingDialog is returned by getLoginHelper.
 */
package com.alvolor.android.menu.module.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.realtime.translator.R
import com.raltevo.simple.ActivityHwLoginBinding
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.CloseClickLambda
import com.raltevo.simple.InsetsListener2
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.LoginClickLambda
import com.raltevo.simple.PrivacyPolicyClickListener2
import com.raltevo.simple.UserProtocolClickListener
import com.raltevo.simple.setOnDebouncedClickListener
import com.raltevo.simple.setOnThrottledClickListener

class HwLoginActivity : BaseBindingActivity<ActivityHwLoginBinding>(R.layout.activity_hw_login) {
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.rootLayout?.also {
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListener2(it, 1))
        }

        // Both link texts are wrapped in 《》 before being formatted into the sentence, and the same
        // wrapped strings are searched for below, so each span covers the brackets too.
        val privacy = "《" + getString(R.string.ts_privacy_policy) + "》"
        val protocol = "《" + getString(R.string.ts_user_protocol_str) + "》"
        val loginStr = getString(R.string.ts_login_info_str, privacy, protocol)
        val span = SpannableString(loginStr).apply {
            // indexOf gives the first occurrence. For example, if privacy starts at index 10 and
            // is 6 characters long, its span covers 10 up to, but not including, 16.
            val spanPrivacyStart = loginStr.indexOf(privacy)
            val spanProtocolStart = loginStr.indexOf(protocol)
            setSpan(
                PrivacyPolicyClickListener2(this@HwLoginActivity),
                spanPrivacyStart,
                spanPrivacyStart + privacy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                UserProtocolClickListener(this@HwLoginActivity),
                spanProtocolStart,
                spanProtocolStart + protocol.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // A transparent highlight hides the colored box drawn behind a pressed link, and the
        // LinkMovementMethod set below is what lets the spans on this text receive taps.
        binding?.loginInfoText?.highlightColor = ContextCompat.getColor(this, R.color.ts_transparent_color)
        binding?.loginInfoText?.text = span
        binding?.loginInfoText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.closeButton?.setOnDebouncedClickListener(block = CloseClickLambda(this))
        binding?.loginInfoText?.setOnClickListener(ClickHandler(this))
        binding?.loginButton?.setOnThrottledClickListener(block = LoginClickLambda(this))
    }

    /**
     * Returns the single lazily created dialog, so every caller shares the same instance.
     */
    fun getLoginHelper(): LoadingDialog = loadingDialog
}
