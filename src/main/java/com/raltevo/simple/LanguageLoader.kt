/*
 * Fetches the supported language list, creating the API client on first use, and reports success,
 * error or empty to the optional callback. On success the list replaces the in-memory list in
 * LanguageUtils and, when not empty, is cached as JSON in preferences; on failure, network and
 * server errors are reported.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language

class LanguageLoader {
    var api: LanguageApi? = null

    interface LanguageCallback {
        /**
         * Called when the language list is successfully loaded.
         * @param languages List of supported languages.
         */
        fun onSuccess(languages: MutableList<Language>?)

        /**
         * Called when the request does not succeed.
         */
        fun onError()

        /**
         * Called when no language service is available.
         */
        fun onEmpty()
    }

    suspend fun loadLanguages(langPatch: String, callback: LanguageCallback?) {
        if (api == null) {
            api = ServiceLocator.getInstance()
                .getRetrofit()
                .create(LanguageApi::class.java)
        }
        val result = api?.getLanguages(langPatch)
        if (result != null) {
            if (ResultStates.isSuccess(result)) {
                val wrapper = (result as ResultState.Success).data
                val langBean = wrapper.result
                val languages = langBean.languages
                val languageUtils = LanguageUtils.instance
                if (languages != null) {
                    // A null list leaves the previous in-memory list untouched, but the callback
                    // still receives null.
                    languageUtils.languages.clear()
                    languageUtils.languages.addAll(languages)
                }
                callback?.onSuccess(languages)
                // An empty list clears the in-memory list but never overwrites the cached copy.
                if (!languages.isNullOrEmpty()) {
                    val preferences = AllLanguageSp.INSTANCE.value
                    val listJson = JsonUtils.toJson(languages)
                    preferences.putString("all_language_list", listJson)
                }
            } else {
                callback?.onError()
                if (result is ResultState.Failure.NetworkError) result.report()
                if (result is ResultState.Failure.ServerError) result.report()
            }
        } else {
            // A null result, including when no client exists, maps to onEmpty.
            callback?.onEmpty()
        }
    }
}
