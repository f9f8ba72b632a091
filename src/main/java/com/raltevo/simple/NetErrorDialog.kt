/*
 * Modal error dialog that neither outside taps nor back can close, offering cancel and retry.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.realtime.translator.R

internal class NetErrorDialog(
    context: Context,
    val retryAction: () -> Unit
) : BaseDialog(context, R.style.CustomDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.net_error_dialog_layout)
        val msgTextView = findViewById<AppCompatTextView>(R.id.net_error_tv_msg)
        // A reported connection selects the no-data message, otherwise the network error message;
        // the text is chosen once in onCreate and not updated if connectivity changes later.
        val msgStringId = if (NetworkUtil.isConnected(msgTextView!!.context)) {
            R.string.ts_main_no_data
        } else {
            R.string.ts_main_net_error
        }
        msgTextView.setText(context.getText(msgStringId))
        findViewById<AppCompatTextView>(R.id.net_error_tv_cancel)!!.setOnDebouncedClickListener {
            dismiss()
        }
        // Retry dismisses this dialog first and only then runs retryAction, while cancel only
        // dismisses.
        findViewById<AppCompatTextView>(R.id.net_error_tv_retry)!!.setOnDebouncedClickListener {
            dismiss()
            retryAction.invoke()
        }
    }
}
