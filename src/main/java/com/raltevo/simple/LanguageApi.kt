package com.raltevo.simple

import com.alvolor.android.menu.bean.LanguageListBean
import com.alvolor.android.menu.bean.TextTranslatorBean
import com.alvolor.android.menu.bean.TextTranslatorRequestParams
import com.alvolor.android.menu.bean.TranslatorWrapper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/** The translator service's language list, which LanguageLoader reads as wrapper.result.languages. */
interface LanguageApi {
    @Headers("MyNewBaseUrlName:xdplt")
    @GET("/api/v1/language/list")
    suspend fun getLanguages(@Query("lang") langPatch: String): ResultState<TranslatorWrapper<LanguageListBean>>

    /** One text translation; ActionQueue reads wrapper.result. */
    @Headers("MyNewBaseUrlName:xdplt")
    @POST("/api/v1/translate/text")
    suspend fun translateText(@Body params: TextTranslatorRequestParams): ResultState<TranslatorWrapper<TextTranslatorBean>>
}
