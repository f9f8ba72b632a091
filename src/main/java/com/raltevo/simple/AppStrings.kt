/*
 * Looks up a string resource by ID using the context held in PhoneLoginHelper.application.
 */
package com.raltevo.simple

import androidx.annotation.StringRes
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * 获取此应用的字符串资源
 */
object AppStrings {
    @JvmStatic
    fun getAppString(@StringRes res: Int): String {
        return PhoneLoginHelper.application.getString(res)
    }
}
