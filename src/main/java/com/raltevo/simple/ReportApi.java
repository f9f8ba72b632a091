package com.raltevo.simple;

import com.alvolor.android.menu.bean.ContactUsInfoBean;
import com.alvolor.android.menu.bean.TranslatorVipWrapper;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

/**
 * Every method ends with a Continuation, so each call suspends until the HTTP response arrives.
 */
public interface ReportApi {
   @HttpPost("/notice/umeng/unbind")
   @RequestHeaders("MyNewBaseUrlName:xdplt")
   Object unbindUmengAccount(@QueryParam("openId") String openId, Continuation<? super ResultState<TranslatorVipWrapper<Void>>> continuation);

   /**
    * Each map entry is sent as one form field.
    */
   @FormEncoded
   @HttpPost("/video")
   @RequestHeaders("MyNewBaseUrlName:pdr")
   Object uploadVideo(@FormFieldMap Map<String, String> fields, Continuation<? super ResponseBody> continuation);

   @RequestHeaders("MyNewBaseUrlName:xdplt")
   @HttpGet("user/visitor")
   Object createVisitorUser(Continuation<? super TranslatorVipWrapper<String>> continuation);

   @RequestHeaders("MyNewBaseUrlName:xdplt")
   @HttpGet("/contact_us/info")
   Object getContactUsInfo(Continuation<? super ResultState<TranslatorVipWrapper<ContactUsInfoBean>>> continuation);

   /**
    * There is no fixed path or base-URL header; the full target address is passed in url on every
    * call.
    */
   @HttpGet
   @StreamingBody
   Object downloadFile(@DynamicUrl String url, Continuation<? super ResponseBody> continuation);

   @RequestHeaders("MyNewBaseUrlName:xuan_hu_san_box")
   @HttpGet("/api/v1/functional/group/clean")
   Object cleanFunctionalGroup(Continuation<? super ResultState<String>> continuation);
}
