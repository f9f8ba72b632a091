/*
 * Runs PayHelper.refreshVipInfo; PayFlowCoroutine calls it on IO after code 0.
 */
package com.raltevo.simple

class PaySuccessCoroutine() {
    /** 回调执行 */
    suspend fun run() {
        PayHelper.refreshVipInfo()
    }
}
