package com.raltevo.simple

import com.alvolor.android.menu.bean.TextTranslatorBean
import com.alvolor.android.menu.bean.TextTranslatorRequestParams

/**
 * The text translation client of the home text and voice screens: one request through
 * LanguageApi, answered through exactly one of the two callbacks.
 */
class ActionQueue {
    var api: LanguageApi? = null

    suspend fun translate(
        params: TextTranslatorRequestParams,
        onSuccess: (TextTranslatorBean) -> Unit,
        onFailure: () -> Unit
    ) {
        if (api == null) {
            api = ServiceLocator.getInstance()
                .getRetrofit()
                .create(LanguageApi::class.java)
        }
        val result = try {
            api?.translateText(params)
        } catch (e: Exception) {
            null
        }
        if (result != null && ResultStates.isSuccess(result)) {
            val bean = (result as ResultState.Success).data.result
            onSuccess(bean)
        } else {
            if (result is ResultState.Failure) result.report()
            onFailure()
        }
    }
}
