/*
 * Dispatches several unrelated callbacks through one object: each secondary constructor records a
 * numeric type and stores the target that the callbacks later cast to. onSuccess lets an in-app
 * purchase result start its screen from an Activity target. onLoadMore picks a screen by type and
 * launches a one-page load in that screen's view model scope. onActivityResult takes a picked
 * document URI, checks VIP status or free quota, and then either shows a warning dialog or starts
 * loading the file's info.
 */
package com.raltevo.simple

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.StartIapActivityResult
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.launch

/**
 * 多用途回调，type 由构造时传入的对象决定
 */
class CallbackDispatcher :
    OnSuccessListener<StartIapActivityResult>, ActivityResultCallback<Any>,
    OnLoadMoreListener {

    /**
     * The type decides which methods apply: 4 onSuccess, 5 and 7 onRefresh, 6 onActivityResult.
     * Each method casts target to the class it expects. (The library-only types 0 to 3,
     * attachCompleter and onCommitContent, are left out: see README.md ("Files out of the build").)
     */
    val type: Int
    /**
     * Held as Any, so each callback depends on the constructor having stored an object of the
     * class that callback casts to; a mismatch throws ClassCastException.
     */
    val target: Any

    constructor(target: Activity) {
        type = 4
        this.target = target
    }

    constructor(target: HomeCollectFragment) {
        type = 5
        this.target = target
    }

    constructor(target: DocumentTransFragment) {
        type = 6
        this.target = target
    }

    constructor(target: DocumentTranslationHistoryActivity) {
        type = 7
        this.target = target
    }

    constructor(target: HomeTextTranslationFragment) {
        type = 8
        this.target = target
    }

    /**
     * A null result does nothing; otherwise the result launches its own screen, started from the
     * target cast to Activity.
     */
    override fun onSuccess(result: StartIapActivityResult?) {
        (target as Activity).let {
            result?.startActivity(it)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Type 5 loads the collect fragment's next page; every other type takes the history
        // activity branch.
        when (type) {
            5 -> (target as HomeCollectFragment).let {
                HomeCollectFragment.START_INDEX
                val viewModel = it.viewModel
                // loadOnePageData suspends, so it runs in a coroutine bound to the view model's
                // lifetime and is cancelled when that view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.loadOnePageData(refreshLayout)
                }
            }

            else -> (target as DocumentTranslationHistoryActivity).let {
                DocumentTranslationHistoryActivity.index
                val viewModel = it.getViewModel()
                viewModel.viewModelScope.launch {
                    viewModel.loadOnePageData(refreshLayout)
                }
            }
        }
    }

    override fun onActivityResult(result: Any) {
        (target as DocumentTransFragment).let {
            DocumentTransFragment.index
            val activityResult = result as ActivityResult?
            if (activityResult != null && activityResult.resultCode == -1) {
                val uri = activityResult.data?.data
                if (uri != null) {
                    uri.toString()
                    val vipPreferences = VipPreferences.instance
                    // isVip ends true for a VIP user or, failing that, when free quota remains;
                    // for example, a non-VIP user with quota still goes on to load the file.
                    var isVip = false
                    if (vipPreferences.isVip()) {
                        isVip = true
                    } else {
                        if (FeatureFlags.getInstance().hasFreeQuota()) {
                            isVip = true
                        }
                    }
                    if (!isVip) {
                        // Any exception from building or showing the dialog, such as
                        // requireActivity throwing on a detached fragment, is swallowed and the
                        // callback returns quietly.
                        try {
                            FreeFinishWarnDialog(it.requireActivity(), "document_translator").show()
                        } catch (e: Exception) {
                        }
                    } else {
                        val viewModel = it.viewModel
                        viewModel.viewModelScope.launch {
                            // The loader gets the URI and the view model, and receives this
                            // launched coroutine's scope to run its work in.
                            com.raltevo.simple.SafFileLoader(uri, viewModel).loadFileInfo(this)
                        }
                    }
                }
            }
        }
    }
}
