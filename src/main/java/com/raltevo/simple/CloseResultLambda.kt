/*
 * Reacts to a close result passed as a nullable Boolean. Only true shows the success toast, while
 * false or null show the failure toast, and the dialog fragment is dismissed in both cases.
 */
package com.raltevo.simple

import androidx.fragment.app.DialogFragment
import com.realtime.translator.R

class CloseResultLambda(private val fragment: DialogFragment) : (Boolean?) -> Unit {

    override fun invoke(successful: Boolean?) {
        if (successful == true) {
            ToastUtils.show(R.string.hello_close_success)
            this@CloseResultLambda.fragment.dismiss()
            return
        }
        ToastUtils.show(R.string.hello_close_failed)
        this@CloseResultLambda.fragment.dismiss()
    }
}
