package com.raltevo.simple;

import com.callaren.phonelogin.data.OneKeyLoginRequestBean;
import com.callaren.phonelogin.data.OneKeyLoginResultBean;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OneKeyLoginApi {
    /** The type of the one-key login (carrier token in accessToken). */
    int TYPE_ONE_KEY = 1;
    /** The type of the SMS login (phone and code). */
    int TYPE_SMS = 2;

    /**
     * Each method ends with a Continuation, so Kotlin callers use it as a suspend function
     * returning the result bean.
     */
    @POST("/api/v1/user/login")
    public Object loginWithOneKey(@Query("pkg") String packageName, @Query("tk") String token, @Query("os") String os, @Query("type") int type, @Body OneKeyLoginRequestBean body, Continuation<? super OneKeyLoginResultBean> continuation);

    /**
     * This takes the same pkg, tk, os and type parameters and body type as the login call.
     */
    @POST("/api/v1/user/send/login/sms")
    public Object sendLoginSms(@Query("pkg") String packageName, @Query("tk") String token, @Query("os") String os, @Query("type") int type, @Body OneKeyLoginRequestBean body, Continuation<? super OneKeyLoginResultBean> continuation);
}
