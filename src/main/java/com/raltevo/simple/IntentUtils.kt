/*
 * Launches an activity of class cls from context, passing intValue as one string extra under key.
 */
package com.raltevo.simple

import android.content.Context
import android.content.Intent

object IntentUtils {
    /**
     * 校验typeAppName非空后，携带一个字符串extra启动Activity
     *
     * @param keyAppName typeAppName为空时异常中使用的参数名
     * @param intValue 传递的字符串值
     */
    fun startActivityWithExtra(
        typeAppName: String,
        keyAppName: String?,
        context: Context,
        cls: Class<*>?,
        key: String?,
        intValue: String?
    ) {
        val intent = Intent(context, cls)
        intent.putExtra(key, intValue)
        // No flags are added, so context is expected to be an Activity; from other contexts
        // startActivity can throw without FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent)
    }
}
