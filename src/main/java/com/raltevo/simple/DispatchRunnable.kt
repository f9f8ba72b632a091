/*
 * Packs one of four deferred tasks into a single Runnable. Each constructor records a kind code
 * and three operands, and run() casts the operands back by position and does the matching work.
 * Kind 0 takes a picture, and kind 1 binds the back camera's preview and capture to the fragment.
 * Kind 2 caches and shows an OCR result, and kind 3 removes a SKU item from the adapter and
 * schedules its removal notice.
 */
package com.raltevo.simple

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.os.HandlerCompat
import com.google.common.util.concurrent.ListenableFuture
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.camera.result.OcrResultPresenter
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.PriceLoaderLambda
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(). Values 0, 1 and 2 match directly, and any other value takes the
     * SKU branch.
     */
    val kind: Int
    /**
     * The real types of the operands depend on kind. run() casts them with as, so operands that do
     * not match the kind throw ClassCastException.
     */
    val first: Any
    val second: Any
    val third: Any

    constructor(imageCapture: ImageCapture, executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
        kind = 0
        first = imageCapture
        second = executor
        third = callback
    }

    constructor(fragment: CameraTranslationFragment, cameraProviderFuture: ListenableFuture<*>, previewView: PreviewView) {
        kind = 1
        first = fragment
        second = cameraProviderFuture
        third = previewView
    }

    constructor(adapter: MultipleProductActivity.SkuAdapter, bean: SkuDetail, activity: MultipleProductActivity) {
        kind = 3
        first = adapter
        second = bean
        third = activity
    }

    constructor(imgKey: String, re: OCRTranslateResult, presenter: OcrResultPresenter) {
        kind = 2
        first = imgKey
        second = re
        third = presenter
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Captures an image and delivers it to the callback on the given executor.
            0 -> (first as ImageCapture).takePicture(second as Executor, third as ImageCapture.OnImageCapturedCallback)
            1 -> {
                val fragment = first as CameraTranslationFragment
                val cameraProviderFuture = second as ListenableFuture<*>
                val previewView = third as PreviewView
                // Preview and capture both use the fragment's preview size as their target
                // resolution.
                val preview = Preview.Builder()
                    .setTargetResolution(Size(fragment.previewWidth, fragment.previewHeight))
                    .build()
                    .also { it.setSurfaceProvider(previewView.surfaceProvider) }
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                // get() blocks until the provider future completes and rethrows its failure.
                fragment.cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
                fragment.imageCapture = ImageCapture.Builder()
                    .setTargetRotation(0)
                    .setCaptureMode(0)
                    .setFlashMode(0)
                    .setIoExecutor(AppExecutors.instance.ioExecutor)
                    .setTargetResolution(Size(fragment.previewWidth, fragment.previewHeight))
                    .build()
                // Earlier bindings are removed first, so this preview and capture replace them.
                // The returned camera follows the fragment's lifecycle.
                fragment.cameraProvider?.unbindAll()
                fragment.camera = fragment.cameraProvider?.bindToLifecycle(fragment, cameraSelector, preview, fragment.imageCapture)
                val touchX = Ref.FloatRef()
                val touchY = Ref.FloatRef()
                previewView.setOnTouchListener(CameraTapFocusListener(touchX, touchY, fragment, previewView))
            }
            2 -> {
                val imgKey = first as String
                val re = second as OCRTranslateResult
                val presenter = third as OcrResultPresenter
                // The result is cached under its image key before the presenter shows it.
                OcrResultCache.getInstance().results.put(imgKey, re)
                presenter.showResult(re)
            }
            else -> {
                val adapter = first as MultipleProductActivity.SkuAdapter
                val bean = second as SkuDetail
                val activity = third as MultipleProductActivity
                val block = PriceLoaderLambda(activity, bean)
                // indexOf gives -1 when the bean is no longer listed, and then nothing happens.
                val index = adapter.skuList.indexOf(bean)
                if (index > -1) {
                    adapter.skuList.removeAt(index)
                    // If items remain, loading goes on through the price block. An empty list
                    // shows the load result instead.
                    if (adapter.skuList.isNotEmpty()) {
                        block.invoke()
                    } else {
                        MultipleProductActivity.showLoadResult(activity, true)
                    }
                    val handler = MainHandler.handler
                    // Pending REMOVE_NOTIFY posts are dropped first, so several removals within
                    // 150 ms leave only the last one scheduled.
                    handler.removeCallbacksAndMessages("REMOVE_NOTIFY")
                    HandlerCompat.postDelayed(
                        handler,
                        activity.RemoveItemRunnable(index),
                        "REMOVE_NOTIFY",
                        150L
                    )
                }
            }
        }
    }
}
