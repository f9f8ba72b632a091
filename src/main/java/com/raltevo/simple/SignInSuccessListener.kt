package com.raltevo.simple

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.support.account.result.AuthAccount
import kotlinx.coroutines.launch

/** A silent Huawei sign-in succeeded: its authorization code logs the user in to the backend. */
class SignInSuccessListener(
    private val activity: Activity,
    private val listener: LoginHelper
) : OnSuccessListener<AuthAccount> {
    override fun onSuccess(account: AuthAccount) {
        val scope = if (activity is FragmentActivity) activity.lifecycleScope else PaySdkCore.coroutineScope
        scope.launch { submitAuthCode(account, listener) }
    }
}
