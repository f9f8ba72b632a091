/*
 * A non-cancelable dialog with a title, a message and two buttons. Both buttons only forward to
 * the listener, and neither dismisses the dialog, so the listener has to close it.
 */
package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.realtime.translator.R

/**
 * Tells the user that a permission was denied; confirm and cancel are both passed to the listener,
 * which decides what follows.
 */
class PermissionDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * The setter is private, so the listener is set only through setListener. Until then, taps on
     * either button do nothing.
     */
    var listener: Listener? = null
        private set

    private val binding: DialogPermissionCustomLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.dialog_permission_custom_layout, null, false
    )

    init {
        setContentView(binding.root)
        // Back press cannot dismiss the dialog, so it stays open until the listener's code closes
        // it.
        setCancelable(false)
        // The listener is read on every click, not captured here, so a listener set after
        // construction still receives the clicks.
        binding.confirmText.setOnClickListener { listener?.onConfirm() }
        binding.cancelText.setOnClickListener { listener?.onCancel() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setContentTitle(title: String) {
        binding.titleText.text = title
    }

    fun setContent(content: String) {
        binding.messageText.text = content
    }
}
