/*
 * Retrofit service for push-account binding, visitor creation, contact info, form uploads, cleanup
 * and file downloads. Each method is a Kotlin suspend call whose Continuation parameter receives
 * the result. Most endpoints carry a MyNewBaseUrlName header, with a value that differs between
 * endpoints.
 */
package com.raltevo.simple;

import com.alvolor.android.menu.bean.BindPushRequestBody;
import com.alvolor.android.menu.bean.ContactUsInfoBean;
import com.alvolor.android.menu.bean.TranslatorVipWrapper;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ReportApi {
   @POST("/notice/umeng/unbind")
   @Headers("MyNewBaseUrlName:xdplt")
   Object unbindUmengAccount(@Query("openId") String openId, Continuation<? super ResultState<TranslatorVipWrapper<Void>>> continuation);

   @POST("/notice/umeng/bind")
   @Headers("MyNewBaseUrlName:xdplt")
   Object bindUmengAccount(@Header("token") String token, @Body BindPushRequestBody body, Continuation<? super ResultState<TranslatorVipWrapper<Void>>> continuation);

   @FormUrlEncoded
   @POST("/video")
   @Headers("MyNewBaseUrlName:pdr")
   Object uploadVideo(@FieldMap Map<String, String> fields, Continuation<? super ResponseBody> continuation);

   @Headers("MyNewBaseUrlName:xdplt")
   @GET("user/visitor")
   Object createVisitorUser(Continuation<? super TranslatorVipWrapper<String>> continuation);

   @Headers("MyNewBaseUrlName:xdplt")
   @GET("/contact_us/info")
   Object getContactUsInfo(Continuation<? super ResultState<TranslatorVipWrapper<ContactUsInfoBean>>> continuation);

   @GET
   @Streaming
   Object downloadFile(@Url String url, Continuation<? super ResponseBody> continuation);

   @Headers("MyNewBaseUrlName:xuan_hu_san_box")
   @GET("/api/v1/functional/group/clean")
   Object cleanFunctionalGroup(Continuation<? super ResultState<String>> continuation);
}
