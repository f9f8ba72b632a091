package com.raltevo.simple

import android.widget.Toast

/** Short toasts on the application context, from a string or a string resource. */
object ToastUtils {
    @JvmStatic
    fun show(message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(AppContext.context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(resId: Int) = show(AppContext.getString(resId))

    @JvmStatic
    fun showRes(resId: Int) = show(resId)

    @JvmStatic
    fun showShort(resId: Int) = show(resId)

    @JvmStatic
    fun showToast(resId: Int) = show(resId)

    @JvmStatic
    fun showError(resId: Int) = show(resId)
}
