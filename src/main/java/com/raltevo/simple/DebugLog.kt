/*
 * The debug flag is read from AppGlobals.isReady once, on first access, so later changes to it are
 * ignored.
 */
package com.raltevo.simple

object DebugLog {
    val debugEnabled: Boolean by lazy(DebugFlagLambda)

    @JvmStatic
    val lineSeparator: String? = System.getProperty("line.separator")

    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        // 只读取调试开关，不输出日志
        isDebugEnabled()
    }

    @JvmStatic
    fun isDebugEnabled(): Boolean = debugEnabled
}
