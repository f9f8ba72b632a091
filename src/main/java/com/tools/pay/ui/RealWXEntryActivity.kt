/*
 * Receives WeChat SDK callbacks for both login and payment. onCreate and onNewIntent hand the
 * incoming intent to each WeChat API handle that exists, the payment one from PaySdkCore and the
 * login one from PayLoginHelper, with this activity as the event handler. onResp branches on the
 * response type. An auth response either stores the returned code or reports a failure to the
 * shared login callback and then clears it. A pay response is logged as an event, mapped to a
 * result code and emitted to PaySdkCore's result callback. After handling any response the
 * activity finishes itself.
 */
package com.tools.pay.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.R
import com.raltevo.simple.PaySdkCore
import com.raltevo.simple.PayHelper
import com.raltevo.simple.PayLoginHelper
import com.raltevo.simple.PaymentEventTracker
import com.raltevo.simple.storeCode
import kotlinx.coroutines.launch
import java.util.Objects

class RealWXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = PaySdkCore.wxApi
        api?.handleIntent(intent, this)
        val loginApi = PayLoginHelper.wxApi
        loginApi?.handleIntent(intent, this)
        Objects.requireNonNull(PayHelper.payConfig)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see this new callback intent
        // rather than the one that first started the activity.
        setIntent(intent)
        val api = PaySdkCore.wxApi
        api?.handleIntent(intent, this)
        val loginApi = PayLoginHelper.wxApi
        loginApi?.handleIntent(intent, this)
        if (intent == null) return
        Objects.requireNonNull(PayHelper.payConfig)
    }

    override fun onReq(req: BaseReq?) {
        StringBuilder("WXEntryActivity onReq ").append(req?.type)
    }

    override fun onResp(resp: BaseResp?) {
        StringBuilder("WXEntryActivity onResp ").append(resp?.type)
        if (resp != null) {
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // Only SendAuth.Resp is handled; any other object with the auth type skips
                    // this branch and goes straight to finish().
                    if (resp is SendAuth.Resp) {
                        when (resp.errCode) {
                            BaseResp.ErrCode.ERR_OK -> {
                                // The work runs in PaySdkCore's scope rather than this activity's
                                // lifecycleScope, so it is not tied to this activity, which calls
                                // finish() right after.
                                PaySdkCore.coroutineScope
                                    .launch { storeCode(resp.code) }
                            }

                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                PayLoginHelper.loginCallback?.onLoginFailed(
                                    resp.errCode,
                                    "",
                                    PayHelper.context.getString(R.string.pay_sdk_login_cancel)
                                )
                                // Cleared after one failure report so the same callback is not
                                // told twice about one login attempt.
                                PayLoginHelper.loginCallback = null
                            }

                            else -> {
                                PayLoginHelper.loginCallback?.onLoginFailed(
                                    resp.errCode,
                                    "",
                                    PayHelper.context.getString(R.string.pay_sdk_login_fail)
                                )
                                PayLoginHelper.loginCallback = null
                            }
                        }
                    }

                }

                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    val callback = PaySdkCore.payResultCallback
                    if (callback != null) {
                        // Maps the WeChat error code to a result code: success gives 0, a user
                        // cancel gives -2 and logs "pay_wx_cancel", and anything else gives -1.
                        // For example, errCode -1 logs "pay_wx_fail_-1".
                        val ret = when (resp.errCode) {
                            BaseResp.ErrCode.ERR_OK -> {
                                PaymentEventTracker.logPaidEvent("pay_wx_suc")
                                0
                            }

                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                PaymentEventTracker.logPaidEvent("pay_wx_cancel")
                                -2
                            }

                            else -> {
                                PaymentEventTracker.logPaidEvent("pay_wx_fail_${resp.errCode}")
                                -1
                            }
                        }
                        // tryEmit is used because onResp is not a suspend function, so it cannot
                        // call a suspending emit.
                        callback.tryEmit(ret)
                    }
                }
            }
        }
        Objects.requireNonNull(PayHelper.payConfig)
        // Reached for every response, handled or not, so this transparent entry screen closes once
        // WeChat has returned.
        finish()
    }
}
