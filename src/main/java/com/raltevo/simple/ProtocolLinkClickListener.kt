/*
 * Opens the phone-login web page for a tapped protocol link in PhoneLoginDialog. It passes a URL
 * from PhoneLoginHelper.mProtocolParams and the link title to PhoneLoginWebClientActivity as
 * Bundle extras.
 */
package com.raltevo.simple

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import kotlin.jvm.internal.Ref

/** 协议点击监听
 * @param titleRef 点击的字符
 * @param mode 0 表示用户协议点击监听，1 表示隐私协议点击监听
 */
class ProtocolLinkClickListener(color: Int, private val dialog: PhoneLoginDialog, private val titleRef: Ref.ObjectRef<String>, private val mode: Int) : ClickableSpanListener(color) {
    override fun onClick(view: View) {
        // Only mode 0 picks the user agreement URL, and every other value, not just 1, opens the
        // privacy URL.
        when (mode) {
            0 -> // 用户协议点击监听
                try {
                    // The title is read from titleRef at click time, so the latest value stored in
                    // the shared reference is used.
                    val title = titleRef.element
                    val params = Bundle()
                    params.putString("url", PhoneLoginHelper.mProtocolParams.userAgreementUrl)
                    params.putString("title", title)
                    // The activity is started from the dialog's context, and any exception is
                    // swallowed, leaving the click with no effect.
                    val context = dialog.context
                    val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
                    intent.putExtras(params)
                    context.startActivity(intent)
                } catch (ignored: Exception) {

                }

            else -> // 隐私协议点击监听
                try {
                    val title = titleRef.element
                    val params = Bundle()
                    params.putString("url", PhoneLoginHelper.mProtocolParams.privacyUrl)
                    params.putString("title", title)
                    val context = dialog.context
                    val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
                    intent.putExtras(params)
                    context.startActivity(intent)
                } catch (ignored: Exception) {
                }


        }
    }
}
