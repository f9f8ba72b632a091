/*
 * Returns true only when the fetched order exists and its status is 1.
 */
package com.raltevo.simple

class FetchBooleanFlag {
    suspend fun run(): Boolean {
        val result = PayHelper.fetchOrder(null)
        return result?.status == 1
    }
}
