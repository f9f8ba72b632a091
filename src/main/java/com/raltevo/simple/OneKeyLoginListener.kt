/*
 * Receives token results from the gateway auth SDK and turns them into calls on PhoneLoginHelper's
 * shared mPlCallback, plus a one-key login request once a token arrives. On failure it hides the
 * loading UI, reports a cancel or failure, opens PlNoteLoginActivity over the starting activity,
 * resets OneKeyLoginConfig.sdkInitialized and detaches the auth listener. On success it either
 * marks the auth page as shown or stores the token and sends it through the Retrofit service. All
 * state lives in static fields of PhoneLoginHelper and OneKeyLoginConfig; each is null-checked, so
 * a missing one silently skips its step.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OneKeyLoginListener : TokenResultListener {
    // The activity the login was started from; the fallback SMS page opens over it
    private var target: Any? = null

    /**
     * A null activity is allowed; the fallback page is then never opened.
     */
    constructor(activity: Activity?) {
        this.target = activity
    }

    override fun onTokenFailed(s: String) {
        LogUtil.error("PhoneLoginHelper", "onTokenFailed：$s")
        val dialogCallback = PhoneLoginHelper.mLoadDialogCallback
        // When no dialog callback is registered, the privacy controller is dismissed and cleared
        // instead.
        dialogCallback?.hideLoading() ?: run {
            OneKeyLoginConfig.privacyController?.dismiss()
            OneKeyLoginConfig.privacyController = null
        }
        OneKeyLoginConfig.authHelper?.hideLoginLoading()
        try {
            val tokenRet = TokenRet.fromJson(s)
            // Code 700000 is reported only as a cancel and opens no fallback page; every other
            // code counts as a failure.
            if ("700000" == tokenRet?.code) {
                PhoneLoginHelper.mPlCallback?.onLoginCancel("one_key_login")
            } else {
                // sdkInitialized is set by onTokenSuccess on code 600001. A failure after that
                // goes to onLoginFailed, and one before it goes to onOneKeyLoginFailed. A missing
                // code becomes "-2" and a missing message becomes "".
                if (OneKeyLoginConfig.sdkInitialized) {
                    PhoneLoginHelper.mPlCallback?.onLoginFailed(
                        "one_key_login", tokenRet?.code ?: "-2", tokenRet?.code ?: "-2", tokenRet?.msg ?: ""
                    )

                } else {
                    PhoneLoginHelper.mPlCallback?.onOneKeyLoginFailed(
                        tokenRet?.code ?: "-2", tokenRet?.msg ?: ""
                    )
                }
                val activity = target as Activity?
                if (activity != null) {
                    val intent = Intent(activity, PlNoteLoginActivity::class.java)
                    // Passes the current loginReady flag so the page can decide whether to offer
                    // the one-key option again.
                    intent.putExtra("is_show_ali_login", OneKeyLoginConfig.loginReady)
                    intent.putExtra("open_type", "dire_open")
                    activity.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            // A parse error or an exception thrown by a callback still opens the fallback page,
            // but nothing is reported to mPlCallback.
            e.printStackTrace()
            LogUtil.error("PhoneLoginHelper", "onTokenFailed catch Exception：" + e.message)
            val activity = target as Activity?
            if (activity != null) {
                val intent = Intent(activity, PlNoteLoginActivity::class.java)
                intent.putExtra("is_show_ali_login", OneKeyLoginConfig.loginReady)
                intent.putExtra("open_type", "dire_open")
                activity.startActivity(intent)
            }
        }
        // Runs after both branches, so the next attempt starts uninitialized with the login page
        // closed and no auth listener attached.
        OneKeyLoginConfig.sdkInitialized = false
        OneKeyLoginConfig.authHelper?.quitLoginPage()
        OneKeyLoginConfig.authHelper?.setAuthListener(null)
    }

    override fun onTokenSuccess(s: String) {
        val dialogCallback = PhoneLoginHelper.mLoadDialogCallback
        dialogCallback?.hideLoading() ?: run {
            OneKeyLoginConfig.privacyController?.dismiss()
            OneKeyLoginConfig.privacyController = null
        }
        try {
            val tokenRet = TokenRet.fromJson(s)
            // Code 600001 only records that the auth page is shown. Later failures are then
            // reported through onLoginFailed.
            if ("600001" == tokenRet?.code) {
                PhoneLoginHelper.mPlCallback?.onLoginPageShown()
                LogUtil.info("唤起授权页成功：$s")
                OneKeyLoginConfig.sdkInitialized = true
            }
            // On code 600000 the token is kept in OneKeyLoginConfig and copied into the request
            // body.
            if ("600000" == tokenRet?.code) {
                LogUtil.info("获取token成功")
                OneKeyLoginConfig.token = tokenRet?.token
                val oneKeyLoginRequestBean = OneKeyLoginRequestBean()
                oneKeyLoginRequestBean.accessToken = OneKeyLoginConfig.token
                val retrofit = PhoneLoginHelper.mRetrofit
                val retrofitService = retrofit?.create(OneKeyLoginApi::class.java)
                // Without a configured Retrofit instance the request is skipped, but the auth
                // listener is still cleared below.
                if (retrofitService != null) {
                    val activity = target as Activity?
                    val scope = MainScope()
                    val dispatcher = Dispatchers.IO
                    val params = PhoneLoginHelper.params
                    val requestBuilder = RequestBuilder<OneKeyLoginResultBean>()
                    requestBuilder.block = {
                        retrofitService.loginWithOneKey(params.pkg, params.tk, "android", OneKeyLoginApi.TYPE_ONE_KEY, oneKeyLoginRequestBean)
                    }
                    requestBuilder.onSuccess = OneKeyLoginCallback(activity)
                    requestBuilder.onError = OneKeyLoginErrorHandler(activity)
                    // The block runs on the IO dispatcher and onSuccess runs back on the main
                    // scope. Thrown exceptions go to RequestExceptionHandler, which holds the
                    // builder.
                    scope.launch(RequestExceptionHandler(CoroutineExceptionHandler, requestBuilder)) {
                        val result = withContext(dispatcher) { requestBuilder.block?.invoke() }
                        requestBuilder.onSuccess?.invoke(result)
                    }
                }
                LogUtil.debug("PhoneLoginHelper", "token received")
                // Unlike the failure path, this leaves sdkInitialized and the login page as they
                // are.
                OneKeyLoginConfig.authHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            LogUtil.error("PhoneLoginHelper", "onTokenSuccess catch Exception" + e.message)
            e.printStackTrace()
            val activity = target as Activity?
            if (activity != null) {
                val intent = Intent(activity, PlNoteLoginActivity::class.java)
                intent.putExtra("is_show_ali_login", OneKeyLoginConfig.loginReady)
                intent.putExtra("open_type", "dire_open")
                activity.startActivity(intent)
            }
        }
    }

}
