/*
 * Sends a purchase error to the optional callback, together with the stored SKU, the code and the
 * message. With no callback, it shows the message in an alert with an OK button.
 */
package com.raltevo.simple

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.tools.pay.R

class ErrorDialogCallback(
    private val callback: ((SkuInfo, Int, String) -> Unit)?,
    private val dialog: SkuInfo,
    private val activity: Activity
) : (String, Int, String) -> Unit {
    override fun invoke(flag: String, code: Int, error: String) {
        callback?.invoke(dialog, code, error) ?: run {
            AlertDialog.Builder(activity).apply {
                setMessage(error)
                setPositiveButton(
                    activity.getString(R.string.ok),
                    null
                )
            }.show()
        }
    }
}
