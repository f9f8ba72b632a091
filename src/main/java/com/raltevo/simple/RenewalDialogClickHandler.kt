/*
 * Handles a dialog action on the auto-renewal screen by launching a Boolean request in the
 * activity's lifecycle scope, with AutoRenewalStatusLambda as the work, CloseResultLambda on
 * success and CloseErrorHandler on error.
 */
package com.raltevo.simple

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity
import kotlinx.coroutines.launch

class RenewalDialogClickHandler(private val activity: ManageAutoRenewalActivity) : (DialogFragment) -> Unit {

    override fun invoke(dialog: DialogFragment) {
        // Without a network it only shows a toast and starts no request.
        if (!NetworkUtil.isNetworkAvailable(AppContext.context)) {
            ToastUtils.showShort(R.string.ts_net_error)
            return
        }
        val lifecycleScope = activity.lifecycleScope
        val config = RequestBuilder<Boolean>()
        config.block = AutoRenewalStatusLambda(activity)
        config.onSuccess = CloseResultLambda(dialog)
        config.onError = CloseErrorHandler(activity)
        lifecycleScope.launch(
            RequestExceptionHandler(ExceptionHandler.Key, config),
            block = RequestLaunchBlock(DispatcherProvider.default, config, null)
        )
    }
}
