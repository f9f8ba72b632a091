package com.raltevo.simple

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity

class RenewalDialogClickHandler(private val activity: ManageAutoRenewalActivity) : (DialogFragment) -> Unit {

    override fun invoke(dialog: DialogFragment) {
        // With no network, only a toast is shown. The dialog stays open and nothing is launched.
        if (!NetworkUtil.isNetworkAvailable(AppContext.context)) {
            ToastUtils.showShort(R.string.ts_net_error)
            return
        }
        val lifecycleScope = activity.lifecycleScope
        val config = LaunchConfig()
        // All three handlers are set on config before the launch reads it.
        config.block = AutoRenewalStatusLambda(activity, null)
        config.onResult = CloseResultLambda(dialog)
        config.onError = CloseErrorHandler(activity)
        val option = LaunchRequest(SharingPolicy.instance, config)
        // Work runs on the activity's lifecycleScope using the default dispatcher.
        CoroutineLauncher.launch(
            lifecycleScope,
            option,
            0,
            ResultDispatchCoroutine(DispatcherProvider.default, config, null)
        )
    }
}
