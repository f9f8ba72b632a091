package com.raltevo.simple;

import com.callaren.phonelogin.data.OneKeyLoginRequestBean;
import com.callaren.phonelogin.data.OneKeyLoginResultBean;

import kotlin.coroutines.Continuation;

public interface OneKeyLoginApi {
    /**
     * Each method ends with a Continuation, so Kotlin callers use it as a suspend function
     * returning the result bean.
     */
    @Endpoint("/api/v1/user/login")
    public Object loginWithOneKey(@NamedParam("pkg") String packageName, @NamedParam("tk") String token, @NamedParam("os") String os, @NamedParam("type") int type, @JsonBody OneKeyLoginRequestBean body, Continuation<? super OneKeyLoginResultBean> continuation);

    /**
     * This takes the same pkg, tk, os and type parameters and body type as the login call.
     */
    @Endpoint("/api/v1/user/send/login/sms")
    public Object sendLoginSms(@NamedParam("pkg") String packageName, @NamedParam("tk") String token, @NamedParam("os") String os, @NamedParam("type") int type, @JsonBody OneKeyLoginRequestBean body, Continuation<? super OneKeyLoginResultBean> continuation);
}
