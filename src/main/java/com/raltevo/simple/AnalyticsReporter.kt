/*
 * Builds analytics events for translation results and processing steps and uploads them in the
 * background. Each report method packs its fields into a mutable map whose "key" entry names the
 * event, then hands that map to sendReport. sendReport stamps the map with shared fields and
 * launches the upload through CoroutineBuilders, using the ScopeProvider scope and the io
 * dispatcher. The ReportApi proxy is kept in the shared api field across calls. Both result
 * callbacks are empty, so callers never learn whether a report arrived.
 */
package com.raltevo.simple

import okhttp3.ResponseBody

object AnalyticsReporter {
    /**
     * Stays null until the first sendReport call, which is why the request block reaches it
     * through a safe call.
     */
    var api: ReportApi? = null

    /**
     * Mutates the caller's map by adding ts, vip and wechat, which overwrite any entries already
     * under those names; the call returns at once and the upload runs in the launched coroutine.
     */
    fun sendReport(params: MutableMap<String, String>) {
        val sharedPref = VipPreferences.instance
        val userInfo = sharedPref.getUserInfo()
        params["ts"] = System.currentTimeMillis().toString()
        params["vip"] = VipPreferences.instance.isVip().toString()
        // "true" only when getUserInfo returns a non-null value; "false" otherwise.
        params["wechat"] = (userInfo != null).toString()
        // The ReportApi proxy is created on the first report and then reused.
        if (api == null) {
            api = ServiceLocator.getInstance().getRetrofit().create(ReportApi::class.java)
        }
        val scope = ScopeProvider.getScope()
        val dispatchers = AppDispatchers.io
        val config = RequestBuilder<ResponseBody?>()
        // Runs inside RequestLaunchBlock on the io dispatcher and yields the upload's response
        // body, or null while api is still null.
        config.block = {
            val resp = api?.uploadVideo(params)
            val toS = params.toString()
            val responseStr = resp.toString()
            resp
        }
        // Both outcomes are dropped, so a report is sent once and never retried here.
        config.onSuccess = {}
        config.onError = {}
        CoroutineBuilders.launch(
            scope,
            RequestExceptionHandler(ExceptionHandler.Key, config),
            block = RequestLaunchBlock(dispatchers, config, null)
        )
    }

    /**
     * time goes out through Double.toString, so 2.5 is sent as "2.5" and 3.0 as "3.0".
     */
    fun reportSpeechTranslate(res: Int, time: Double, originalText: String, originalLanguage: String, targetText: String, targetLanguage: String) {
        sendReport(mutableMapOf(
            "key" to "translator_translate_si",
            "result" to res.toString(),
            "voiceDuration" to time.toString(),
            "originalText" to originalText,
            "originalLanguage" to originalLanguage,
            "targetText" to targetText,
            "targetLanguage" to targetLanguage
        ))
    }

    /**
     * Process events carry only the text and a type, with no result code or languages.
     */
    fun reportSpeechProcess(targetText: String, type: String) {
        sendReport(mutableMapOf(
            "key" to "translator_process_si",
            "targetText" to targetText,
            "type" to type
        ))
    }

    fun reportPictureTranslate(res: Int, source: String, originalText: String, originalLanguage: String, targetText: String, targetLanguage: String) {
        sendReport(mutableMapOf(
            "key" to "translator_translate_pic",
            "result" to res.toString(),
            "originalText" to originalText,
            "originalLanguage" to originalLanguage,
            "targetText" to targetText,
            "targetLanguage" to targetLanguage
        ))
    }

    fun reportPictureProcess(targetText: String, type: String) {
        sendReport(mutableMapOf(
            "key" to "translator_process_pic",
            "targetText" to targetText,
            "type" to type
        ))
    }

    fun reportTextTranslate(res: Int, originalText: String, originalLanguage: String, targetText: String, targetLanguage: String) {
        sendReport(mutableMapOf(
            "key" to "translator_translate_text",
            "result" to res.toString(),
            "originalText" to originalText,
            "originalLanguage" to originalLanguage,
            "targetText" to targetText,
            "targetLanguage" to targetLanguage
        ))
    }

    fun reportTextProcess(targetText: String, type: String) {
        sendReport(mutableMapOf(
            "key" to "translator_process_text",
            "targetText" to targetText,
            "type" to type
        ))
    }

    fun reportVoiceTranslate(res: Int, time: Double, originalText: String, originalLanguage: String, targetText: String, targetLanguage: String) {
        sendReport(mutableMapOf(
            "key" to "translator_translate_voice",
            "result" to res.toString(),
            "voiceDuration" to time.toString(),
            "originalText" to originalText,
            "originalLanguage" to originalLanguage,
            "targetText" to targetText,
            "targetLanguage" to targetLanguage
        ))
    }

    fun reportVoiceProcess(targetText: String, type: String) {
        sendReport(mutableMapOf(
            "key" to "translator_process_voice",
            "targetText" to targetText,
            "type" to type
        ))
    }
}
