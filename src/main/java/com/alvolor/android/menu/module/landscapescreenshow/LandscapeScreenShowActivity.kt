/*
 * Shows a translated text in an immersive full-screen window with a close button and a bottom
 * animation view. Tapping the bottom view hands the text and its language code to
 * TtsUploadManager.speak. Callers open the screen through start, which packs both strings into
 * intent extras that initViews reads back under the same keys. Pausing cancels all
 * TtsUploadManager work and releases the shared MediaPlayerManager, so playback stops when the
 * screen is no longer in front. The companion animate helpers let other code show or hide the top
 * and bottom Lottie views of a given instance.
 */
package com.alvolor.android.menu.module.landscapescreenshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.realtime.translator.R
import com.raltevo.simple.ActivityFullScreenShowBinding
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.MediaPlayerManager
import com.raltevo.simple.TtsResultListener
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.setOnDebouncedClickListener

class LandscapeScreenShowActivity :
    BaseBindingActivity<ActivityFullScreenShowBinding>(R.layout.activity_full_screen_show) {

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.closeImage?.setOnDebouncedClickListener {
            finish()
        }
        val contentStr = intent?.getStringExtra("TranslatorContent")
        binding?.contentText?.text = contentStr

        val languageCode = intent?.getStringExtra("LanguageCode")
        binding?.lottieBottom?.setOnDebouncedClickListener {
            // The speak call runs only when both extras are non-empty, which is what makes the !!
            // on the next line hold; a null or empty code or content makes the tap do nothing.
            if (!TextUtils.isEmpty(languageCode) && !TextUtils.isEmpty(contentStr)) {
                TtsUploadManager.speak(this, languageCode!!, contentStr, TtsResultListener(this))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs on pause rather than on destroy, so leaving for another app also stops speech;
        // the player is released first and its listener cleared after.
        TtsUploadManager.cancelAll()
        MediaPlayerManager.instance.release()
        MediaPlayerManager.instance.clearListener()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flags are applied again on every focus gain, because the system can leave immersive
        // mode while another window, such as a dialog, has focus.
        if (hasFocus) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    companion object {
        @JvmStatic
        fun animateTopLottie(activity: LandscapeScreenShowActivity, show: Boolean) {
            activity.binding?.lottieTop?.let { lottie ->
                if (show) {
                    // Resetting progress to 0 makes every show replay from the start instead of
                    // resuming where the cancelled run stopped.
                    lottie.progress = 0f
                    lottie.alpha = 1f
                    lottie.playAnimation()
                } else {
                    lottie.pauseAnimation()
                    lottie.cancelAnimation()
                    lottie.alpha = 0f
                }
            }
        }

        @JvmStatic
        fun animateBottomLottie(activity: LandscapeScreenShowActivity, show: Boolean) {
            activity.binding?.lottieBottom?.let { lottie ->
                if (show) {
                    lottie.visibility = View.VISIBLE // 显示布局
                    lottie.alpha = 1f // 确保完全不透明
                    lottie.playAnimation()
                } else {
                    // 让动画透明
                    lottie.alpha = 0f
                    lottie.pauseAnimation()
                }
            }
        }

        @JvmStatic
        fun start(
            context: Context?,
            content: String?,
            code: String
        ) {
            // A null context makes start do nothing; content may be null and is then read back as
            // null by initViews, but code must be non-null.
            context?.let {
                val intent = Intent(it, LandscapeScreenShowActivity::class.java).apply {
                    putExtra("TranslatorContent", content)
                    putExtra("LanguageCode", code)
                }
                it.startActivity(intent)
            }
        }
    }
}
