/*
 * Error callback held with a SettingFragment. Invoking it reads the throwable's message and
 * returns.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * 错误回调
 */
class LogErrorAction(private val fragment: SettingFragment):Function1<Throwable, Unit> {
    override fun invoke(error:Throwable) {
        error.message
    }
}
