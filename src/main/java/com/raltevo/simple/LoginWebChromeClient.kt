/*
 * Drives a page-load progress bar from WebView progress reports: intermediate values animate the
 * bar toward the new value, and the first report of 100 or more fades the bar out, with the
 * holder's finished flag keeping the fade from starting twice.
 */
package com.raltevo.simple

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class LoginWebChromeClient(private val activity: PhoneLoginWebClientActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // With no holder there is no bar to update, so the report is ignored.
        val holder = activity.progressHolder ?: return
        val currentProgress = holder.progressBar.progress
        // Once finished is set, later reports of 100 take the 300 ms branch instead of fading
        // again.
        if (newProgress >= 100 && !holder.finished) {
            holder.finished = true
            holder.progressBar.progress = newProgress
            val animEndValue = holder.progressBar.progress
            val anim: ObjectAnimator = ObjectAnimator.ofFloat(holder.progressBar, "alpha", 1f, 0f)
                .setDuration(1500)
            anim.interpolator = DecelerateInterpolator()
            anim.addUpdateListener(ProgressUpdateListener(holder, animEndValue))
            anim.addListener(ProgressFadeOutListener(holder))
            anim.start()
        } else {
            val anim =
                ObjectAnimator.ofInt(holder.progressBar, "progress", currentProgress, newProgress)
                    .setDuration(300)
            anim.interpolator = DecelerateInterpolator()
            anim.addListener(ProgressEndListener(holder))
            anim.start()
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }
}
