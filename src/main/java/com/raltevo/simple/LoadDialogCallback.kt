package com.raltevo.simple

import android.app.Activity

/**
 * The caller's own loading dialog for the one-key login (PhoneLoginHelper.setOwnLoadingDialog).
 */
interface LoadDialogCallback {
    fun show(activity: Activity)

    fun hideLoading()
}
