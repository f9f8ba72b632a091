package com.raltevo.simple

import com.alvolor.android.menu.bean.DocTransBean
import com.alvolor.android.menu.bean.LanguageListBean
import com.alvolor.android.menu.bean.OcrScannerResultBean
import com.alvolor.android.menu.bean.TextTranslatorBean
import com.alvolor.android.menu.bean.TextTranslatorRequestParams
import com.alvolor.android.menu.bean.TranslatorWrapper
import okhttp3.RequestBody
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

    /** Text in a photo (the image bytes as the body), read and translated from `from` into `to`. */
    @Headers("MyNewBaseUrlName:xdplt")
    @POST("/api/v1/ocr")
    suspend fun ocr(@Query("from") from: String, @Query("to") to: String, @Body image: RequestBody): ResultState<TranslatorWrapper<OcrScannerResultBean>>

    /** Uploads a document for translation; the answer's flowNumber fetches the result. */
    @Headers("MyNewBaseUrlName:xdplt")
    @POST("/api/v1/document/translate")
    suspend fun translateDocument(@Query("from") from: String, @Query("to") to: String, @Query("fileName") fileName: String, @Body document: RequestBody): ResultState<TranslatorWrapper<DocTransBean>>

    /** The translated document of a flow number (errorCode 0 once it is ready). */
    @Headers("MyNewBaseUrlName:xdplt")
    @GET("/api/v1/document/result")
    suspend fun getDocumentResult(@Query("flowNumber") flowNumber: String): ResultState<TranslatorWrapper<DocTransBean>>
}
