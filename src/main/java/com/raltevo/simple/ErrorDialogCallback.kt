package com.raltevo.simple

import android.app.Activity
import com.tools.pay.R

class ErrorDialogCallback(
    private val callback: ((Order, Int, String) -> Unit)?,
    private val dialog: Order,
    private val activity: Activity
) : (String, Int, String) -> Unit {
    override fun invoke(flag: String, code: Int, error: String) {
        callback?.invoke(dialog, code, error) ?: run {
            CancelSubscriptionDialog(activity).apply {
                setMessage(error)
                setPositiveButton(
                    activity.getString(R.string.ok),
                    null
                )
            }.show()
        }
    }
}
