/*
 * Handles a logout tap. Without a network it shows an error toast and stops. Otherwise it builds a
 * Boolean request from the logout job, a success action and an error action, and launches it with
 * the io dispatcher handed to the launch block.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.LogoutActivity

class LogoutClickHandler(
    @JvmField val activity: LogoutActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (!NetworkUtil.isNetworkAvailable(view.context)) {
            ToastUtils.show(R.string.ts_net_error)
            return
        }
        // Launching in lifecycleScope cancels the request when the activity is destroyed.
        val lifecycleScope = activity.lifecycleScope
        val dispatcher = AppDispatchers.io
        val request = RequestBuilder<Boolean>()
        request.block = LogoutRequestJob()
        request.onSuccess = LogoutResultAction(activity)
        request.onError = LogoutErrorHandler(activity)
        // failures of the request go to its own exception handler
        lifecycleScope.launch(
            RequestExceptionHandler(ExceptionHandler.Key, request),
            block = RequestLaunchBlock(dispatcher, request, null)
        )
    }
}
