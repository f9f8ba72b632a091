package com.raltevo.simple

import android.view.View
import android.widget.ProgressBar

/**
 * Shows a page's load progress on a bar: visible while loading, hidden at 100. A null bar makes
 * every call a no-op.
 */
class ProgressHelper(private var progressBar: ProgressBar?) {

    fun setProgress(progress: Int) {
        val bar = progressBar ?: return
        bar.progress = progress
        bar.visibility = if (progress >= 100) View.GONE else View.VISIBLE
    }

    fun hide() {
        progressBar?.visibility = View.GONE
    }

    /** Hides the bar and lets it go; later calls do nothing. */
    fun dismiss() {
        hide()
        progressBar = null
    }
}
