/*
 * Shows one translation, chosen earlier through CurrentSelection, as source and target text, with
 * copy, landscape, collect and playback controls. The selection kind picks the source: -1 reads
 * historyBean, any other value reads collectBean. For a history item the collected state is looked
 * up in a lifecycle coroutine whose result and errors go to the callback objects built here; for a
 * collected item the collect button starts selected. The companion extensions drive the two Lottie
 * animations, leaving the shown decision of when to call them outside this file. Pausing stops TTS
 * uploads and the media player, and destroying the screen clears the shared selection.
 */
package com.alvolor.android.menu.module.collect.result

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.alvolor.android.menu.database.AppDatabase
import com.raltevo.simple.ActivityCollectAndHistoryResultBinding
import com.raltevo.simple.AppContext
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CollectClickListener
import com.raltevo.simple.CollectResultErrorHandler
import com.raltevo.simple.CollectToggleClick
import com.raltevo.simple.CopyContentAction
import com.raltevo.simple.CurrentSelection
import com.raltevo.simple.DelegatingCallback
import com.raltevo.simple.DispatcherProvider
import com.raltevo.simple.ExceptionHandler
import com.raltevo.simple.RequestBuilder
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestLaunchBlock
import com.raltevo.simple.historyCollectedCheck
import com.raltevo.simple.MediaPlayerManager
import com.raltevo.simple.ResultSuccessCallback
import com.raltevo.simple.ShowLandscapeOnClick
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.setOnDebouncedClickListener
import kotlinx.coroutines.launch

class CollectAndHistoryResultActivity : BaseBindingActivity<ActivityCollectAndHistoryResultBinding>(R.layout.activity_collect_and_history_result) {

    /** The status bar inset is applied to the root once (DelegatingCallback kind 5). */
    var insetsApplied = false

    /**
     * The DAO is only fetched from the database when getCollectDao is first called, and that same
     * instance is reused afterwards.
     */
    val collectDaoLazy = lazy {
        AppDatabase.getDatabase(AppContext.context).textTransCollectDao()
    }

    fun getCollectDao() = collectDaoLazy.value

    override fun initViews(savedInstanceState: Bundle?) {

        binding?.rootLayout?.let { rootLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(
                rootLayout,
                DelegatingCallback(this, rootLayout)
            )
        }

        // 返回按钮点击事件
        binding?.backButton?.setOnDebouncedClickListener {
            finish()
        }

        //将选中的历史记录项展示
        binding?.apply {
            // Kind -1 reads the history bean and anything else reads the collect bean; if the
            // chosen bean is null the field is set to null.
            sourceText?.setText(if (CurrentSelection.selectionKind == -1) CurrentSelection.historyBean?.srcContent else CurrentSelection.collectBean?.srcContent)
        }
        binding?.apply {
            targetText?.setText(if (CurrentSelection.selectionKind == -1) CurrentSelection.historyBean?.dstContent else CurrentSelection.collectBean?.dstContent)
        }

        binding?.copyButton?.setOnDebouncedClickListener(block = CopyContentAction)

        binding?.landscapeButton?.setOnDebouncedClickListener(block = ShowLandscapeOnClick)

        //判断是否已收藏
        if (CurrentSelection.selectionKind == -1) {
            val scope = this.lifecycleScope
            val mainDispatcher = DispatcherProvider.dispatcher
            // The same request object carries the check block, the success and error callbacks,
            // and is also given to RequestExceptionHandler, so a thrown exception reaches the
            // request's handling as well as the normal result path.
            val request = RequestBuilder<Boolean>()
            request.block = { historyCollectedCheck(this) }
            request.onSuccess = ResultSuccessCallback(this)
            request.onError = CollectResultErrorHandler(this)
            val handlerKey = ExceptionHandler.Key
            scope.launch(
                RequestExceptionHandler(handlerKey, request),
                block = RequestLaunchBlock(mainDispatcher, request, null)
            )
        } else {
            // Any selection kind other than -1 reads the collect bean, so the button is marked
            // collected without a lookup.
            binding?.collectButton?.isSelected = true
        }

        binding?.collectButton?.setOnDebouncedClickListener(block = CollectToggleClick(this))
        binding?.bottomAnimation?.setOnDebouncedClickListener(block = CollectClickListener(this))


    }

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Starting rewinds to frame 0 and makes the view opaque before playing; stopping pauses,
         * cancels and hides it by alpha only, so the view keeps its layout space.
         */
        fun CollectAndHistoryResultActivity.updateLoadingAnimation(isStart: Boolean) {
            binding?.loadingAnimation?.let { animation ->
                if (isStart) {
                    animation.setProgress(0f)
                    animation.alpha = 1f
                    animation.playAnimation()
                } else {
                    animation.pauseAnimation()
                    animation.cancelAnimation()
                    animation.alpha = 0f
                }
            }
        }

        /**
         * Unlike the loading animation, stopping only fades and pauses: visibility stays VISIBLE
         * and progress is not reset, so a later start resumes from the paused frame.
         */
        fun CollectAndHistoryResultActivity.updateBottomAnimation(isStart: Boolean) {
            binding?.bottomAnimation?.let { animation ->
                if (isStart) {
                    animation.visibility = View.VISIBLE
                    animation.alpha = 1f
                    animation.playAnimation()
                } else {
                    animation.alpha = 0f
                    animation.pauseAnimation()
                }
            }
        }
    }
    /**
     * Both beans are cleared after super so the next screen reading CurrentSelection cannot pick
     * up this item.
     */
    override fun onDestroy() {
        super.onDestroy()
        CurrentSelection.historyBean = null
        CurrentSelection.collectBean = null
    }


    /**
     * Playback resources are dropped whenever the screen leaves the foreground, not only on
     * destroy.
     */
    override fun onPause() {
        super.onPause()
        TtsUploadManager.cancelAll()
        // 释放播放器
        MediaPlayerManager.instance.release()
        // 清除监听器
        MediaPlayerManager.instance.clearListener()
    }
}
