package com.raltevo.simple

import android.app.Activity
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hms.support.account.service.AccountAuthService

/**
 * A silent Huawei sign-in failed: the sign-in screen is opened with request code 61002, and its
 * result reaches the listener through SkuRepository.handleActivityResult.
 */
class SignInFailureListener(
    private val listener: LoginHelper,
    private val service: AccountAuthService,
    private val activity: Activity
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        SkuRepository.authCallback = listener
        activity.startActivityForResult(service.signInIntent, 61002)
    }
}
