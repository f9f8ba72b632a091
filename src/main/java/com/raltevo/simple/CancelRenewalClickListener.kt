package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import kotlinx.coroutines.launch

/**
 * The auto-renewal page's action: asks in CancelRenewalDialog, then asks the pay backend to stop
 * renewing the Huawei (channel 5) subscription and loads the subscription again.
 */
class CancelRenewalClickListener(private val fragment: AutoRenewalFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        CancelRenewalDialog(view.context) {
            fragment.lifecycleScope.launch {
                val result = PayHelper.instance.unsubscribe(5)
                ToastUtils.show(if (result.data == true) R.string.hello_close_success else R.string.hello_close_failed)
                PayInfoLoadCoroutine(fragment).invoke(this)
            }
        }.show()
    }
}
