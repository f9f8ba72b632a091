/*
 * A suspending wrapper that returns whatever PayHelper.queryVipStatus yields.
 */
package com.raltevo.simple

suspend fun suspendWaitLambda(): Any? {
    return PayHelper.queryVipStatus()
}
