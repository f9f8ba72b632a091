package com.raltevo.simple

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Predicate
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.realtime.translator.R
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import com.alvolor.android.menu.module.setting.SettingFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Routes several callback interfaces through one object. Each constructor fixes `kind` from the
 * target's type, so calling a method meant for another kind fails with ClassCastException on
 * `target`.
 */
class ListenerDispatcher private constructor(
    val kind: Int,
    val target: Any
) : CallbackToFutureAdapter.Resolver<Any?>,
    Function<Any?, Any?>,
    Predicate<Any?>,
    DeviceIdRequester.OaidCallback,
    ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener,
    OnLoadMoreListener {

    constructor(target: Camera2CameraControl) : this(0, target)

    constructor(target: TextTranslationHistoryActivity) : this(8, target)

    constructor(target: DeferrableSurface) : this(1, target)

    constructor(target: CameraController) : this(3, target)

    constructor(target: CaptureFuture<*>) : this(2, target)

    constructor(target: java.util.function.Predicate<*>) : this(4, target)

    constructor(target: OaidFetcher) : this(5, target)

    constructor(target: CameraTranslationFragment) : this(6, target)

    constructor(target: HomeCollectFragment) : this(7, target)

    constructor(target: SettingFragment) : this(9, target)

    /**
     * Kinds 0 and 1 go to their own targets; every other kind treats `target` as a CaptureFuture.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> Camera2CameraControl.f(target as Camera2CameraControl, completer)
            1 -> return DeferrableSurface.b(target as DeferrableSurface, completer)
            else -> return Futures.a(target as CaptureFuture<*>, completer)
        }
    }

    override fun apply(obj: Any?): Any? {
        return CameraController.b(target as CameraController, obj as ProcessCameraProvider)
    }

    override fun test(obj: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (target as java.util.function.Predicate<ClipData.Item?>).test(obj as ClipData.Item?)
    }

    override fun retryOaid(retryOnEmpty: Boolean, oaid: String?) {
        val fetcher = target as OaidFetcher
        var result = oaid
        // Retries only when the OAID came back empty and the caller asked for a retry; an empty
        // OAID without retry reaches the listener unchanged.
        if (TextUtils.isEmpty(result) && retryOnEmpty) {
            val retryCount = fetcher.context.getSharedPreferences("openid_sdk_oaid_spf", Context.MODE_PRIVATE)
                .getInt("key_retry_count", 0)
            // waits 2, 4 and 6 seconds before the first three retries
            var delaySeconds = 2
            if (retryCount != 0) {
                // Retry count 0 gives 2s, 1 gives 4s, 2 gives 6s; a count of 3 or more never
                // sleeps because of the check below.
                delaySeconds = if (retryCount == 1) 4 else if (retryCount == 2) 6 else 0
            }
            // The count lives in shared preferences, so at most three retries happen across
            // restarts. It is bumped only after the sleep completes.
            if (retryCount < 3) {
                try {
                    TimeUnit.SECONDS.sleep(delaySeconds.toLong())
                    fetcher.context.getSharedPreferences("openid_sdk_oaid_spf", Context.MODE_PRIVATE).edit()
                        .putInt("key_retry_count", retryCount + 1).apply()
                    // The new request reports its own result, so return without notifying the
                    // listener for this attempt.
                    fetcher.requestOaid()
                    return
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            // Once retries are used up, an empty OAID is reported as null.
            result = null
        }
        fetcher.listener?.onGetOaid(result)
    }

    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kind 7 is HomeCollectFragment; any other kind is treated as SettingFragment.
        when (kind) {
            7 -> {
                val fragment = target as HomeCollectFragment
                // Runs only on the first dispatch for this fragment. Insets are always returned
                // unconsumed so child views still receive them.
                if (!fragment.insetsApplied) {
                    val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    fragment.insetsApplied = true
                }
                return insets
            }

            else -> {
                val fragment = target as SettingFragment
                fragment.binding?.bubbleSeekBar?.setStatueHeight(insets.systemWindowInsetTop)
                return insets
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val activity = target as TextTranslationHistoryActivity
        val viewModel = activity.viewModel
        // Launched in viewModelScope, so the refresh is cancelled when the ViewModel is cleared.
        viewModel.viewModelScope.launch { HistoryPageLoader2(viewModel, refreshLayout).load() }
    }

    override fun onActivityResult(obj: Any?) {
        val fragment: Fragment = target as CameraTranslationFragment
        val uri = obj as Uri
        val context = fragment.context
        // Results that arrive after the fragment is detached are dropped.
        if (context != null) {
            val imgUri = uri.toString()
            // An empty URI string opens nothing.
            if (!TextUtils.isEmpty(imgUri)) {
                val intent = Intent(context, CameraResultActivity::class.java)
                intent.putExtra("key_res_img_path", imgUri)
                context.startActivity(intent)
                fragment.activity?.overridePendingTransition(R.anim.page_right_in, R.anim.out_alpha)
            }
        }
    }
}
