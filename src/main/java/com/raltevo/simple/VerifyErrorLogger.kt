/*
 * Logs verification errors under the verify tag, using fixed text when the message is null.
 */
package com.raltevo.simple

class VerifyErrorLogger : suspend (Any?, Throwable) -> Unit {
    override suspend fun invoke(collector: Any?, error: Throwable) {
        LogUtil.error("verify", error.message ?: "Unkown Error")
    }
}
