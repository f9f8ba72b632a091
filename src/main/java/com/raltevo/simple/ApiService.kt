package com.raltevo.simple

import com.alvolor.android.menu.bean.TranslatorVipWrapper
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The user/VIP service that ApiHolder creates. */
interface ApiService {
    /**
     * The VIP records of the app's user, optionally for one order. No caller reads data's fields,
     * so it stays parsed JSON (lists and maps).
     */
    @Headers("MyNewBaseUrlName:xdplt")
    @GET("/api/v1/user/vip/list")
    suspend fun fetchAppVipInfoList(@Query("orderId") orderId: String?): TranslatorVipWrapper<Any>
}
