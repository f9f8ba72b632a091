/*
 * Logs the progress of phone-number pre-login and formats HTTP log output. Body-level messages are
 * written only when logging is enabled, with JSON objects or arrays reindented by 4 spaces and
 * split into lines; other levels are logged as given. The login page hook does nothing.
 */
package com.raltevo.simple

import android.app.Activity
import com.mobile.auth.gatewayauth.PreLoginResultListener
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PhoneLoginHelper2(mode: Int) :
  LoginCallbackListener, PreLoginResultListener, HttpLogger {

    override fun logBody(level: HttpLoggingInterceptor.Level, message: String) {
      if (level == HttpLoggingInterceptor.Level.BODY) {
        if (LogUtil.enabled.value) {
          // Shadowing the parameter with a var lets the formatted text replace it.
          var message = message
          try {
            if (message.startsWith("{")) {
              val jsonObject = JSONObject(message)
              message = jsonObject.toString(4)
            } else if (message.startsWith("[")) {
              val jsonArray = JSONArray(message)
              message = jsonArray.toString(4)
            }
          } catch (ignored: JSONException) {
          }

          // Trailing empty lines are dropped, inner ones are kept
          for (line in message.split(LogUtil.LINE_SEPARATOR.toRegex()).dropLastWhile(String::isEmpty)) {
            LogUtil.log(line)
          }
        }
      } else {
        LogUtil.log(message)
      }
    }

  override fun onTokenSuccess(s: String) {
    LogUtil.logWithTag("PhoneLoginHelper", "预取号成功: $s")
  }

  override fun onTokenFailed(s: String, s1: String) {
    LogUtil.logWithTag("PhoneLoginHelper", "预取号失败(不影响之后正确取号)：, $s1")
  }

  override fun onLoginPageCreated(activity: Activity?) {

  }

}
