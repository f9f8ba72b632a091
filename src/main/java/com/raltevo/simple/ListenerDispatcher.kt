/*
 * One class stands in for several callbacks: each public constructor stores its target with a
 * fixed kind number, and each callback casts target to the type it expects and forwards to it. The
 * kind is read only in onApplyWindowInsets, where 7 selects the collect fragment and anything else
 * the setting fragment. test, onLoadMore and onActivityResult cast without checking the kind, so
 * an instance must be registered only for the callback that matches its constructor, or the first
 * call fails with a ClassCastException.
 */
package com.raltevo.simple

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultCallback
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

class ListenerDispatcher private constructor(
    val kind: Int,
    val target: Any
) : Predicate<Any?>,
    ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener,
    OnLoadMoreListener {

    constructor(target: TextTranslationHistoryActivity) : this(8, target)

    constructor(target: java.util.function.Predicate<*>) : this(4, target)

    constructor(target: CameraTranslationFragment) : this(6, target)

    constructor(target: HomeCollectFragment) : this(7, target)

    constructor(target: SettingFragment) : this(9, target)

    // The library-only kinds 0 to 3 (attachCompleter, apply) and the device-id SDK's kind 5
    // (retryOaid) are left out: see README.md ("Files out of the build").

    override fun test(obj: Any?): Boolean {
        // Valid only for the kind 4 instance; the item is forwarded unchanged, so a null item
        // reaches the wrapped predicate as null.
        @Suppress("UNCHECKED_CAST")
        return (target as java.util.function.Predicate<ClipData.Item?>).test(obj as ClipData.Item?)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            7 -> {
                val fragment = target as HomeCollectFragment
                // The flag is set right after the first read, so later inset passes for the same
                // fragment return without touching it.
                if (!fragment.insetsApplied) {
                    val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    fragment.insetsApplied = true
                }
                return insets
            }

            else -> {
                // Reached for every kind except 7, so it needs the SettingFragment instance; with
                // no binding the safe calls make it a no-op.
                val fragment = target as SettingFragment
                fragment.binding?.bubbleSeekBar?.setStatueHeight(insets.systemWindowInsetTop)
                return insets
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val activity = target as TextTranslationHistoryActivity
        val viewModel = activity.viewModel
        // Runs in the view model's scope, so the load is cancelled when that view model is
        // cleared; the refresh layout is handed to the loader.
        viewModel.viewModelScope.launch { HistoryPageLoader2(viewModel, refreshLayout).load() }
    }

    override fun onActivityResult(obj: Any?) {
        val fragment: Fragment = target as CameraTranslationFragment
        // A null result ends the callback at once.
        val uri = obj as Uri? ?: return
        val context = fragment.context
        if (context != null) {
            val imgUri = uri.toString()
            if (!TextUtils.isEmpty(imgUri)) {
                val intent = Intent(context, CameraResultActivity::class.java)
                intent.putExtra("key_res_img_path", imgUri)
                context.startActivity(intent)
                // The transition is set after startActivity on the fragment's host activity; with
                // no activity attached it is skipped.
                fragment.activity?.overridePendingTransition(R.anim.page_right_in, R.anim.out_alpha)
            }
        }
    }
}
