/*
 * Handles clicks from the one-key login auth page. The SDK's control callbacks arrive as a code
 * plus a JSON string, while custom views call the context-only overload. Both paths act through
 * the shared LoginUiConfigLoader, either quitting a page or opening another screen.
 */
package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.CustomInterface
import org.json.JSONException
import org.json.JSONObject

class LoginAuthClickListener(val controller: LoginUiConfigLoader, val kind: Int) : AuthUIControlClickListener, CustomInterface {

    override fun onClick(code: String?, context: Context?, jsonObj: String?) {
        // A null or empty payload gives null, and malformed JSON gives an empty object. Later
        // reads therefore use safe calls and fall back to the opt defaults.
        val json = try {
            if (!TextUtils.isEmpty(jsonObj)) JSONObject(jsonObj) else null
        } catch (e: JSONException) {
            JSONObject()
        }
        when (code) {
            "700000" -> {
                LogUtil.log("DialogBottomConfig", "点击了授权页默认返回按钮")
                controller.authHelper.quitLoginPage()
            }
            "700001" -> {
                LogUtil.log("DialogBottomConfig", "点击了授权页默认切换其他登录方式")
            }
            "700002" -> {
                json?.optBoolean("isChecked")
            }
            "700003" -> {
                LogUtil.log("DialogBottomConfig", "checkbox状态变为" + json?.optBoolean("isChecked"))
            }
            "700004" -> {
                val name = json?.optString("name")
                val url = json?.optString("url")
                LogUtil.log("DialogBottomConfig", "点击协议，name: $name, url: $url")
                // With no payload, name becomes an empty string and url stays null when they reach
                // openProtocolPage.
                controller.openProtocolPage(url, name ?: "")
            }
            "700009" -> {
                val name = json?.optString("name")
                val url = json?.optString("url")
                LogUtil.log("DialogBottomConfig", "二次弹窗点击协议，name: $name, url: $url")
                controller.openProtocolPage(url, name ?: "")
            }
            "700010" -> {
                LogUtil.log("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制")
                controller.authHelper.quitLoginPage()
            }
            "700011" -> {
                LogUtil.log("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制")
                controller.authHelper.quitLoginPage()
            }
            else -> {
                // Unknown codes are only logged, and the JSON part prints as "null" when no
                // payload came.
                LogUtil.log("DialogBottomConfig", "code $code" + "jsonObj = " + json.toString())
            }
        }
    }

    override fun onClick(context: Context?) {
        // Kind is fixed at construction: 1 opens the SMS login page, and every other value quits
        // the privacy page.
        when (kind) {
            1 -> {
                // The is_show_ali_login extra is true only when the controller's loginType equals
                // 15. With a null context nothing is started.
                val isShowAli = controller.loginType == 15
                context?.let {
                    val intent = Intent(it, PlNoteLoginActivity::class.java)
                    intent.putExtra("is_show_ali_login", isShowAli)
                    intent.putExtra("open_type", "one_login_open")
                    it.startActivity(intent)
                }
            }
            else -> {
                controller.authHelper.quitPrivacyPage()
            }
        }
    }
}
