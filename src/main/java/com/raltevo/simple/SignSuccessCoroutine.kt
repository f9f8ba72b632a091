/*
 * Runs PayHelper.refreshVipInfo; PayFlowCoroutine calls it on IO after code 1.
 */
package com.raltevo.simple

class SignSuccessCoroutine() {
    /** 回调执行 */
    suspend fun run() {
        PayHelper.refreshVipInfo()
    }
}
