/*
 * Shows a WeChat login screen: it builds the agreement text with two clickable titles and wires
 * the close, agreement and WeChat login controls. startWxLogin first checks for a network and for
 * an installed WeChat app, then stores a callback in WxApiRegistry and sends a SendAuth request
 * through the WeChat SDK; code outside this class handles the reply. The loading dialog is created
 * lazily, and onDestroy dismisses it if it is showing before the activity goes away.
 */
package com.alvolor.android.menu.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.realtime.translator.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.raltevo.simple.ActivityWxLoginBinding
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppSettings
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.CloseClickLambda
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.InsetsListener2
import com.raltevo.simple.LoginCallback
import com.raltevo.simple.NetworkUtil
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.WxApiRegistry
import com.raltevo.simple.WxLoginCallback
import com.raltevo.simple.WxLoginClickHandler
import com.raltevo.simple.setOnDebouncedClickListener
import com.raltevo.simple.setOnThrottledClickListener

class WxLoginActivity : BaseBindingActivity<ActivityWxLoginBinding>(R.layout.activity_wx_login) {
    /**
     * Built only on first access, so no dialog exists until something shows or dismisses it.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.root?.let { v ->
            ViewCompat.setOnApplyWindowInsetsListener(v, InsetsListener2(v, 0))
        }
        AppSettings
        AppSettings
        // Each title is wrapped in brackets before formatting so that the exact same string can be
        // found again in the formatted text and given its span.
        val policy = "《" + getString(R.string.ts_privacy_policy) + "》"
        val userAgreement = "《" + getString(R.string.ts_user_protocol_str) + "》"
        val text = getString(R.string.ts_login_info_str, policy, userAgreement)
        val spannableText = SpannableString(text)
        // indexOf returns the first match, and each span's end is its start plus the length of the
        // bracketed title.
        val policyIndexStart = text.indexOf(policy)
        val userAgreementIndexStart = text.indexOf(userAgreement)
        val policySpan = PrivacyPolicySpan(this)
        val userSpan = UserAgreementSpan(this)
        spannableText.setSpan(policySpan, policyIndexStart, policyIndexStart + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableText.setSpan(userSpan, userAgreementIndexStart, userAgreementIndexStart + userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight keeps the text from showing a coloured background while a title
        // is being tapped.
        binding?.tvAgreement?.highlightColor = ContextCompat.getColor(this, R.color.ts_transparent_color)
        binding?.tvAgreement?.text = spannableText
        // Without a link movement method, the ClickableSpan objects in this text would not receive
        // taps.
        binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
        binding?.ivClose?.setOnDebouncedClickListener(block = CloseClickLambda(this))
        binding?.tvAgreement?.setOnClickListener(ClickHandler(this))
        binding?.flWechatLogin?.setOnThrottledClickListener(block = WxLoginClickHandler(this))
    }

    private val loginCallback = object : LoginCallback {
        override fun onFailure(loginWay: Int) {
            ToastUtils.show(R.string.ts_login_fail)
        }
    }

    fun dismissLoadingDialog() {
        // The check means a call while the dialog is hidden does nothing.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        AppSettings
        super.onDestroy()
    }

    /**
     * Gives both agreement links the same look: blue text with no underline and no shadow.
     */
    abstract class AgreementSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#FF009EFF")
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    companion object {
        const val CODE_NONE = 0
        fun startWxLogin(context: WxLoginActivity) {
            // 网络判断
            if (!NetworkUtil.isNetworkAvailable(AppContext.context)) {
                ToastUtils.show(R.string.ts_net_error)
            } else {
                // 微信登录操作
                WxApiRegistry.callback = WxLoginCallback(context)
                if (!WxApiRegistry.getApi().isWXAppInstalled) {
                    ToastUtils.show(R.string.ts_no_install_wx)
                    WxApiRegistry.callback?.onFailure(7)
                } else {
                    val req = SendAuth.Req()
                    // Asks WeChat for the user's profile information scope.
                    req.scope = "snsapi_userinfo"
                    req.state = "easy_retouch_wx_lg"
                    WxApiRegistry.getApi().sendReq(req)
                }
            }
        }

    }
}
