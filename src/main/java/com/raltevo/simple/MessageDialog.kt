package com.raltevo.simple

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.realtime.translator.R

/** Explains the auto-renewing subscription (opened from the renewal tag on the paywall). */
class MessageDialog(context: Context) : Dialog(context, R.style.TSDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_auto_sub_info_layout)
        findViewById<View>(R.id.close).setOnClickListener { dismiss() }
    }
}
