package com.raltevo.simple

/** Whether the Huawei (channel 5) subscription order is active, from the pay backend's order. */
class RenewalStatusRequest : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        var active = false
        checkStatus { active = it }
        return active
    }
}
