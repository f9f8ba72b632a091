/*
 * Shows the auto-renewal management screen. When offline it shows the error state; otherwise it
 * shows a loading dialog and launches a RenewalStatusRequest on lifecycleScope. Success goes to
 * AutoRenewalLoadingToggle and errors to ManageRenewalErrorHandler, both bound to this activity.
 * RequestExceptionHandler passes exceptions thrown inside the coroutine to the same request.
 * showDisableDialog displays one lazily built DisableAutoRenewalDialog, whose disable action is a
 * RenewalDialogClickHandler for this activity.
 */
package com.alvolor.android.menu.module.multiple

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.raltevo.simple.ActivityManageAutoRenewalBinding
import com.raltevo.simple.AppContext
import com.raltevo.simple.AutoRenewalLoadingToggle
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CloseClickHandler
import com.raltevo.simple.DisableAutoRenewalDialog
import com.raltevo.simple.DispatcherProvider
import com.raltevo.simple.ExceptionHandler
import com.raltevo.simple.InsetsPaddingListener
import com.raltevo.simple.RequestBuilder
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.ManageRenewalErrorHandler
import com.raltevo.simple.NetworkUtil
import com.raltevo.simple.RenewalActionClickHandler
import com.raltevo.simple.RenewalDialogClickHandler
import com.raltevo.simple.RenewalStatusRequest
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestLaunchBlock
import com.raltevo.simple.ToastUtils
import kotlinx.coroutines.launch
import com.raltevo.simple.setOnDebouncedClickListener

@Deprecated("使用了新的 RenewalManagerActivity")
class ManageAutoRenewalActivity :
    BaseBindingActivity<ActivityManageAutoRenewalBinding>(R.layout.activity_manage_auto_renewal) {
    /**
     * The dialog is built on the first showDisableDialog call and reused afterwards, so every show
     * carries the same disable block.
     */
    private val requestHolder by lazy {
        val block = RenewalDialogClickHandler(this)
        DisableAutoRenewalDialog().also { it.mDisableAutoRenewalBlock = block }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.rootLayout?.also {
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsPaddingListener(it, 2))
        }
        binding?.closeButton?.setOnDebouncedClickListener(block = CloseClickHandler(this))
        binding?.renewalAction?.setOnDebouncedClickListener(block = RenewalActionClickHandler(this))
        // When offline, a toast is shown, the content is hidden, the error view is shown, and no
        // request is sent.
        if (!NetworkUtil.isConnected(AppContext.context)) {
            ToastUtils.show(R.string.ts_net_error)
            binding?.contentArea?.setVisibility(View.GONE)
            binding?.errorView?.visibility = View.VISIBLE
        } else {
            // Showing only when not already showing avoids stacking a second show call on a dialog
            // that is on screen.
            if (!loadingDialog.isShowing) loadingDialog.show()
            val mainDispatcher = DispatcherProvider.dispatcher
            val request = RequestBuilder<Boolean>()
            request.block = RenewalStatusRequest()
            request.onSuccess = AutoRenewalLoadingToggle(this)
            request.onError = ManageRenewalErrorHandler(this)
            // 请求出错时交给 request 的错误回调处理
            lifecycleScope.launch(
                RequestExceptionHandler(ExceptionHandler.Key, request),
                block = RequestLaunchBlock(mainDispatcher, request, null)
            )
        }
    }

    /**
     * Returns the same dialog instance that initViews shows.
     */
    fun getLoginHelper(): LoadingDialog = loadingDialog

    fun showDisableDialog() {
        requestHolder.show(supportFragmentManager, "DisableAutoRenewalDialog")
    }

    /**
     * This is declared below initViews, but because it is lazy it is built on first access from
     * initViews or getLoginHelper, so declaration order has no effect.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }
}
