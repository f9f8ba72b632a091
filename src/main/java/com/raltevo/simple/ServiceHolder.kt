/*
 * Holds one ReportApi created from the shared Retrofit only on first access.
 */
package com.raltevo.simple

object ServiceHolder {
    val serviceLazy: Lazy<ReportApi> = lazy {
        ServiceLocator.getInstance().getRetrofit().create(ReportApi::class.java)
    }
}
