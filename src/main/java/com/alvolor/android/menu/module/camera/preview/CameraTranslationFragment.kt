package com.alvolor.android.menu.module.camera.preview

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import com.realtime.translator.R
import com.raltevo.simple.AppContext
import com.raltevo.simple.BindingFragment
import com.raltevo.simple.CameraCloseClickAction
import com.raltevo.simple.CameraLanguageSp
import com.raltevo.simple.CameraPermissionCallback
import com.raltevo.simple.CameraTextPositionAction
import com.raltevo.simple.DispatchRunnable
import com.raltevo.simple.FragmentCameraTranslationBinding
import com.raltevo.simple.JsonUtils
import com.raltevo.simple.ListenerDispatcher
import com.raltevo.simple.MultiActionWrapper
import com.raltevo.simple.PermissionChecker
import com.raltevo.simple.PickImageContract
import com.raltevo.simple.setOnDebouncedClickListener
import java.io.File

/**
 * Camera translation: a CameraX preview with a shutter, or a photo picked from the album; either
 * image goes to the result page, which reads and translates its text. Without a camera (or its
 * permission) the preview stays covered and the album still works.
 */
class CameraTranslationFragment : BindingFragment<FragmentCameraTranslationBinding>() {

    var cameraProvider: ProcessCameraProvider? = null
    var imageCapture: ImageCapture? = null
    var camera: Camera? = null
    var previewView: PreviewView? = null

    /** Target size of the preview and the photo, portrait. */
    var previewWidth = 1080
    var previewHeight = 1920

    /** Size of the tap-to-focus ring in px, computed on first use. */
    var focusSize = 0

    var rotateAnimation: RotateAnimation? = null
    var orientationListener: OrientationEventListener? = null

    /** The angle the hint text is turned to, following the device. */
    var textRotation = 0f

    var sourceLanguage = Language("en", AppContext.getString(R.string.ts_yd_en))
    var targetLanguage = Language("zh-CHS", AppContext.getString(R.string.ts_yd_zh_chs))

    /** The album: a picked image opens the result page (ListenerDispatcher kind 6). */
    val launcher = registerForActivityResult(PickImageContract()) { uri: Uri ->
        ListenerDispatcher(this).onActivityResult(uri)
    }

    override fun getLayoutId(): Int = R.layout.fragment_camera_translation_layout

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(view, MultiActionWrapper(this))

        sourceLanguage = readLanguage(KEY_SOURCE, sourceLanguage)
        targetLanguage = readLanguage(KEY_TARGET, targetLanguage)
        updateLanguageLabels()

        binding?.closeButton?.setOnDebouncedClickListener(block = CameraCloseClickAction(this))
        binding?.swapButton?.setOnDebouncedClickListener {
            val source = sourceLanguage
            sourceLanguage = targetLanguage
            targetLanguage = source
            CameraLanguageSp.getInstance().putString(KEY_SOURCE, JsonUtils.toJson(sourceLanguage))
            CameraLanguageSp.getInstance().putString(KEY_TARGET, JsonUtils.toJson(targetLanguage))
            updateLanguageLabels()
        }
        binding?.albumButton?.setOnDebouncedClickListener {
            PermissionChecker(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(CameraPermissionCallback(this, this, 1))
        }
        binding?.captureButton?.setOnDebouncedClickListener { takePhoto() }

        val textAction = CameraTextPositionAction(this)
        orientationListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) return
                // The text turns against the device so that it stays upright: 0, 90, 180 or 270.
                val target = when (orientation) {
                    in 45 until 135 -> -90f
                    in 135 until 225 -> 180f
                    in 225 until 315 -> 90f
                    else -> 0f
                }
                if (target != textRotation) {
                    textAction.invoke(textRotation, target)
                    textRotation = target
                }
            }
        }

        PermissionChecker(this)
            .permission(Manifest.permission.CAMERA)
            .request(CameraPermissionCallback(this, this, 0))
    }

    private fun readLanguage(key: String, default: Language): Language {
        val json = CameraLanguageSp.getInstance().getPreferences().getString(key, null) ?: return default
        return JsonUtils.fromJson(json, Language::class.java) ?: default
    }

    fun updateLanguageLabels() {
        binding?.sourceLangText?.text = sourceLanguage.name
        binding?.targetLangText?.text = targetLanguage.name
    }

    /** The preview view sits under everything else in the screen. */
    fun initCamera() {
        if (previewView != null) return
        val root = binding?.root as? ViewGroup ?: return
        val view = PreviewView(root.context)
        view.id = View.generateViewId()
        root.addView(view, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        previewView = view
    }

    /** Binds preview and capture to the back camera once the provider is ready (DispatchRunnable kind 1). */
    fun startCameraPreview() {
        val context = context ?: return
        val view = previewView ?: return
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            try {
                DispatchRunnable(this, future, view).run()
            } catch (e: Exception) {
                // No camera on this device: the preview stays covered and the album still works.
                camera = null
                binding?.overlayView?.visibility = View.VISIBLE
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun initCameraListeners() {
        binding?.captureButton?.isEnabled = true
    }

    /** Takes a photo into the cache and opens the result page with it. */
    fun takePhoto() {
        val context = context ?: return
        val capture = imageCapture
        if (capture == null || camera == null) {
            return
        }
        val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        capture.takePicture(options, ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                val ctx = this@CameraTranslationFragment.context ?: return
                val intent = Intent(ctx, CameraResultActivity::class.java)
                intent.putExtra("key_res_img_path", Uri.fromFile(file).toString())
                ctx.startActivity(intent)
            }

            override fun onError(exception: ImageCaptureException) {
                val ctx = this@CameraTranslationFragment.context ?: return
                Toast.makeText(ctx, exception.message ?: "Could not save the photo", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onDestroyView() {
        orientationListener?.disable()
        cameraProvider?.unbindAll()
        previewView = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_SOURCE = "camera_source_language"
        const val KEY_TARGET = "camera_target_language"
    }
}
