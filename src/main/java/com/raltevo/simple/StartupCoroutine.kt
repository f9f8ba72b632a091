/*
 * Suspend function object whose invocation returns PayHelper.refreshVipInfo().
 */
package com.raltevo.simple

class StartupCoroutine : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return PayHelper.refreshVipInfo()
    }
}
