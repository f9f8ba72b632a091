package com.alvolor.android.menu.module.camera.result

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.raltevo.simple.DispatchRunnable
import com.raltevo.simple.LanguageApi
import com.raltevo.simple.OcrResultCache
import com.raltevo.simple.ResultState
import com.raltevo.simple.ServiceLocator
import com.raltevo.simple.ToastUtils
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

/**
 * Reads the text of the result page's photo and translates it: the photo goes to the OCR service
 * as a JPEG, and the answer, cached under the photo's path, is shown over the photo.
 */
class CameraResultPresenter(private val activity: CameraResultActivity) {

    var bitmap: Bitmap? = null

    fun onAction(action: CameraResultAction) {
        when (action) {
            is CameraResultAction.ImageLoaded -> {
                bitmap = action.bitmap
                val cached = OcrResultCache.getInstance().results[cacheKey()]
                if (cached != null) showResult(cached) else recognize()
            }
            is CameraResultAction.Retry -> recognize()
        }
    }

    /** One photo and language pair is one cache entry. */
    private fun cacheKey(): String =
        "${activity.imagePath}|${activity.sourceLanguage.language}|${activity.targetLanguage.language}"

    fun recognize() {
        val photo = bitmap ?: return
        activity.showLoading(true)
        val from = activity.sourceLanguage.language
        val to = activity.targetLanguage.language
        val key = cacheKey()
        activity.lifecycleScope.launch {
            val bytes = withContext(Dispatchers.IO) {
                val out = ByteArrayOutputStream()
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.toByteArray()
            }
            val api = ServiceLocator.getInstance().getRetrofit().create(LanguageApi::class.java)
            val state = api.ocr(from, to, bytes.toRequestBody("image/jpeg".toMediaType()))
            val wrapper = (state as? ResultState.Success)?.body()
            val bean = wrapper?.result
            if (wrapper == null || !wrapper.isSuccessful() || bean == null) {
                activity.showLoading(false)
                ToastUtils.show(R.string.ts_camera_ocr_failed)
                return@launch
            }
            // The recognised words, line by line.
            val sourceText = bean.regions.joinToString("\n") { region ->
                region.lines.joinToString("\n") { line -> line.words.joinToString(" ") { it.text } }
            }
            val result = OCRTranslateResult(sourceText, bean.translation ?: "")
            // DispatchRunnable kind 2 caches the result under its key, then shows it.
            DispatchRunnable(key, result, this@CameraResultPresenter).run()
        }
    }

    fun showResult(re: OCRTranslateResult) {
        activity.showResultText(re.translation.orEmpty(), re.sourceText.orEmpty())
        activity.fragment?.eventBus?.post(CameraResultEvents.CameraResultEvent())
    }
}

/** The name DispatchRunnable gives the presenter that shows an OCR result. */
typealias OcrResultPresenter = CameraResultPresenter
