/*
 * Runs the camera result page: it reads the photo path and the saved language pair, keeps a
 * retained CameraResultFragment whose eventBus carries refresh and result events, and loads the
 * photo with Glide into a PhotoView created at runtime. CameraResultRequestListener is attached to
 * that load, and the presenter, once it has a bitmap, reads and translates it and calls back into
 * showLoading and showResultText. Swapping languages saves both to CameraLanguageSp, relabels the
 * bar and posts ActionRunnable with the fragment. The translated picture is drawn on a copy of the
 * presenter's bitmap, and a tap on the photo hands the drawables to ImageToggleLambda.
 */
package com.alvolor.android.menu.module.camera.result

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.realtime.translator.R
import com.raltevo.simple.ActionRunnable
import com.raltevo.simple.AppContext
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CameraLanguageSp
import com.raltevo.simple.CameraResultCloseListener
import com.raltevo.simple.CameraResultExportClick
import com.raltevo.simple.DelegatingCallback
import com.raltevo.simple.ImageToggleLambda
import com.raltevo.simple.JsonUtils
import com.raltevo.simple.MainHandler
import com.raltevo.simple.TextTranslationAction
import com.raltevo.simple.setOnDebouncedClickListener
import kotlinx.coroutines.launch

/**
 * The camera result page: the photo (extra "key_res_img_path"), its text read and translated by the
 * presenter, and a tap on the photo that switches between the photo and the translated photo.
 */
class CameraResultActivity : BaseBindingActivity<TextTranslationAction>(R.layout.activity_camera_result) {

    /**
     * Created in initViews once the fragment exists; showResultText reads its bitmap, and eventBus
     * Refresh events call its onAction.
     */
    @JvmField
    var resultPresenter: CameraResultPresenter? = null

    /**
     * The retained fragment found or added in initViews; the presenter posts CameraResultEvent on
     * its eventBus.
     */
    var fragment: CameraResultFragment? = null

    /**
     * Empty when the extra is missing, and then no photo is loaded; the presenter also builds its
     * cache key from it.
     */
    var imagePath: String = ""

    /**
     * Defaults, kept when CameraLanguageSp has no saved value or its JSON does not parse (see
     * readLanguage).
     */
    var sourceLanguage = Language("en", AppContext.getString(R.string.ts_yd_en))
    var targetLanguage = Language("zh-CHS", AppContext.getString(R.string.ts_yd_zh_chs))

    /** 1 shows the translated photo (firstDrawable), 0 the photo as taken. */
    var toggleState = 0
    var firstDrawable: Drawable? = null
    /**
     * Captured from the PhotoView the first time showResultText runs and reused after that, so a
     * later result still toggles back to the untranslated photo even if the translated one is on
     * screen then.
     */
    private var originalDrawable: Drawable? = null

    /** The translation shown over the photo. */
    var resultText: String = ""

    /** The status bar inset is applied to the top bar once (DelegatingCallback kind 4). */
    var insetsApplied = false

    /**
     * Both are created in code in initViews and stay null when the layout has no overlay
     * background, so every use is null-safe.
     */
    private var photoView: PhotoView? = null
    private var loadingView: ProgressBar? = null

    override fun initViews(savedInstanceState: Bundle?) {
        imagePath = intent.getStringExtra("key_res_img_path").orEmpty()
        sourceLanguage = readLanguage(CameraTranslationFragment.KEY_SOURCE, sourceLanguage)
        targetLanguage = readLanguage(CameraTranslationFragment.KEY_TARGET, targetLanguage)
        updateLanguageLabels()

        // A retained fragment survives a configuration change, so it is looked up by TAG first and
        // added only when absent; commitNow makes the add take effect before its eventBus is
        // collected below.
        val holder = supportFragmentManager.findFragmentByTag(CameraResultFragment.TAG) as CameraResultFragment?
            ?: CameraResultFragment().also {
                supportFragmentManager.beginTransaction().add(it, CameraResultFragment.TAG).commitNow()
            }
        fragment = holder
        // A new presenter per activity instance: after recreation it has no bitmap until the photo
        // loads again.
        resultPresenter = CameraResultPresenter(this)

        binding?.cameraResultTopArea?.let { ViewCompat.setOnApplyWindowInsetsListener(it, DelegatingCallback(this, it)) }
        binding?.cameraResultIvBack?.setOnDebouncedClickListener(block = CameraResultCloseListener(this))
        // Both languages are saved as JSON under the same keys readLanguage reads, so the swapped
        // pair is what the page starts with next time.
        binding?.cameraResultIvChange?.setOnDebouncedClickListener {
            val source = sourceLanguage
            sourceLanguage = targetLanguage
            targetLanguage = source
            CameraLanguageSp.getInstance().putString(CameraTranslationFragment.KEY_SOURCE, JsonUtils.toJson(sourceLanguage))
            CameraLanguageSp.getInstance().putString(CameraTranslationFragment.KEY_TARGET, JsonUtils.toJson(targetLanguage))
            updateLanguageLabels()
            // ActionRunnable kind 9 asks for a new translation.
            MainHandler.handler.post(ActionRunnable(holder))
        }
        binding?.overlay?.resultText?.setOnDebouncedClickListener(block = CameraResultExportClick(this))

        val background = binding?.overlay?.background
        if (background != null) {
            val photo = PhotoView(this)
            photo.id = View.generateViewId()
            // Index 0 puts the photo beneath every child already in the overlay background, so
            // those views draw above it.
            background.addView(photo, 0, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            photoView = photo
            val loading = ProgressBar(this)
            loading.visibility = View.GONE
            background.addView(loading, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            loadingView = loading
        }

        // Collected in the activity's lifecycle scope: Refresh re-runs recognition with the
        // current languages, CameraResultEvent hides the loading view, and null is the flow's
        // initial value.
        lifecycleScope.launch {
            holder.eventBus.collect { event ->
                when (event) {
                    is CameraResultEvents.Refresh -> resultPresenter?.onAction(CameraResultAction.Retry())
                    is CameraResultEvents.CameraResultEvent -> showLoading(false)
                    null -> {}
                }
            }
        }

        val photo = photoView
        // No request is made without a path; the loading view is shown before Glide starts.
        if (photo != null && imagePath.isNotEmpty()) {
            showLoading(true)
            Glide.with(this).asBitmap().load(imagePath).listener(CameraResultRequestListener(this)).into(photo)
        }
    }

    private fun readLanguage(key: String, default: Language): Language {
        // Falls back to the default both when the key is absent and when JsonUtils.fromJson
        // returns null for the stored text.
        val json = CameraLanguageSp.getInstance().getPreferences().getString(key, null) ?: return default
        return JsonUtils.fromJson(json, Language::class.java) ?: default
    }

    fun updateLanguageLabels() {
        binding?.cameraResultTvSource?.text = sourceLanguage.name
        binding?.cameraResultTvTarget?.text = targetLanguage.name
    }

    fun showLoading(show: Boolean) {
        loadingView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the recognised lines and their translation, and draws the translation over a copy of the photo. */
    fun showResultText(text: String, source: String) {
        // Kept for the export callback, which copies or shares only this translation, not the
        // recognised source.
        resultText = text
        // With a source the view shows the recognised text, a blank line, then the translation;
        // with an empty source only the translation.
        binding?.overlay?.resultText?.text = if (source.isEmpty()) text else "$source\n\n$text"
        val photo = photoView ?: return
        val original = originalDrawable ?: photo.drawable?.also { originalDrawable = it }
        val bitmap = resultPresenter?.bitmap
        // Without a presenter bitmap only the text changes and the tap toggle is not set up.
        if (bitmap != null) {
            firstDrawable = BitmapDrawable(resources, drawTranslation(bitmap, text))
            // If the translated picture was showing, the original goes back on screen and the
            // state returns to 0, so state and picture agree for the new result.
            if (toggleState == 1) photo.setImageDrawable(original)
            toggleState = 0
            // Replaced on each result; it captures the original drawable and a copy of the image
            // matrix at this moment.
            photo.setOnClickListener { ImageToggleLambda(this, original, photo, Matrix(photo.imageMatrix)).invoke(it) }
        }
    }

    private fun drawTranslation(bitmap: Bitmap, text: String): Bitmap {
        // Drawing on a mutable ARGB_8888 copy leaves the presenter's bitmap unchanged for later
        // retries.
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(copy)
        canvas.drawColor(Color.argb(160, 0x15, 0x29, 0x38))
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        // Text size and margin scale with the width: a 1080-pixel-wide photo gets 60-pixel text, a
        // 54-pixel margin and a 972-pixel layout width; a 180-pixel photo would give 10, raised to
        // the 12-pixel floor.
        paint.textSize = (copy.width / 18f).coerceAtLeast(12f)
        val margin = copy.width / 20
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, (copy.width - 2 * margin).coerceAtLeast(1))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
        canvas.translate(margin.toFloat(), margin.toFloat())
        layout.draw(canvas)
        return copy
    }

    companion object {
        const val RESULT_CODE = 1001
    }
}
