/*
 * Calls cleanFunctionalGroup through a newly created ReportApi proxy; a Local or Remote failure is
 * passed to that failure's own handle method.
 */
package com.raltevo.simple

suspend fun probeResult() {
    val result = ServiceLocator.getInstance().getRetrofit().create(ReportApi::class.java).cleanFunctionalGroup()
    if (isSuccess(result)) {
        // This cast throws ClassCastException when a success carries anything other than a String.
        val content = (result as ResultState.Success).value as String
    } else if (result is ResultState.Failure) {
        when (result) {
            is ResultState.Failure.Local -> result.handle()
            is ResultState.Failure.Remote -> result.handle()
        }
    }
}
