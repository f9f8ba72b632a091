package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.realtime.translator.R

/**
 * Asks to confirm an action: shows [message]; the confirm button (ClickHandler kind 17) runs
 * [onConfirm], which starts the [Callback], and closes the dialog; cancel only closes it.
 */
class ActionDialog(context: Context, message: CharSequence?, callback: Callback?) :
    Dialog(context, R.style.CustomDialog) {

    interface Callback {
        fun start()
    }

    var onConfirm: (() -> Unit)? = callback?.let { { it.start() } }

    init {
        setContentView(R.layout.dialog_confirm)
        findViewById<TextView>(R.id.tv_content).text = message
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener(ClickHandler(this))
    }
}
