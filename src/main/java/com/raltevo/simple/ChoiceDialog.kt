/*
 * Builds its content in onCreate by inflating the layout through data binding, then setting the
 * title and wiring both buttons.
 */
package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.realtime.translator.R

/**
 * The settings' sign-out question (dialog_login_bind): "confirm" runs [listener] and closes,
 * "cancel" only closes.
 */
class ChoiceDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    /**
     * Not read anywhere in this class; the confirm button's ClickHandler is given the dialog
     * itself, through which this field can be reached.
     */
    var listener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; setContentView then adds the root, so the
        // views exist only once the dialog is first shown.
        val binding = DataBindingUtil.inflate<DialogLoginBindBinding>(
            LayoutInflater.from(context), R.layout.dialog_login_bind, null, false
        )
        setContentView(binding.root)
        // Set from code here, replacing any title text given in the layout.
        binding.titleText.setText(R.string.ts_logout_confirm)
        binding.cancelText.setOnClickListener { dismiss() }
        binding.confirmText.setOnClickListener(ClickHandler(this))
    }
}
