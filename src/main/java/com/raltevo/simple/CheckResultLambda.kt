/*
 * Runs the unbind request for userId and returns true when ResultStateChecks judges the result a
 * failure.
 */
package com.raltevo.simple

internal suspend fun checkResult(api: ReportApi, userId: String): Boolean {
    val resultState = api.unbindUmengAccount(userId)
    return ResultStateChecks.isFailure(resultState)
}
