package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The pay module's "cancel subscription?" question (SubInfoActivity): a description, a cancel
 * button that only closes it, and a positive button that runs its listener and then closes it.
 */
class CancelSubscriptionDialog(context: Context) : Dialog(context) {
    private val descriptionView = TextView(context)
    private val negativeView = TextView(context)
    private val positiveView = TextView(context)

    init {
        val padding = DimenUtils.dp(16f)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        root.addView(descriptionView)
        negativeView.setPadding(0, padding, 0, 0)
        negativeView.setText(android.R.string.cancel)
        negativeView.setOnClickListener(DismissingClickListener(null, this, 0))
        root.addView(negativeView)
        positiveView.setPadding(0, padding, 0, 0)
        root.addView(positiveView)
        setContentView(root)
    }

    fun setDescription(text: String) {
        descriptionView.text = text
    }

    fun setPositiveButton(text: String, listener: View.OnClickListener?) {
        positiveView.text = text
        positiveView.setOnClickListener(DismissingClickListener(listener, this, 1))
    }
}
