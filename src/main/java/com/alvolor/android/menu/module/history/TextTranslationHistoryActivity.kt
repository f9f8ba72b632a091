/*
 * Lists saved text-translation history and plays each entry's translated text as speech. initViews
 * builds the list, starts collecting the view model's history flow and then requests the first
 * page; pull-to-refresh is off and load-more goes to ListenerDispatcher. Playback state lives in
 * currentPlay. The TTS upload listener starts the media player once audio for the current text
 * arrives. The player callbacks, stopAllPlayback and resetItemState clear the item's flags and
 * refresh its row. deleteRecord stops playback first when the playing row is removed.
 */
package com.alvolor.android.menu.module.history

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.realtime.translator.R
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.raltevo.simple.ActivityBinding
import com.raltevo.simple.AppContext
import com.raltevo.simple.AudioFileUtils
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.DownloadManager
import com.raltevo.simple.HistoryViewModel
import com.raltevo.simple.InsetsListener
import com.raltevo.simple.ItemViewHolder
import com.raltevo.simple.ListenerDispatcher
import com.raltevo.simple.MediaPlayerManager
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.OnClickDelegate
import com.raltevo.simple.TextResultAdapter2
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.VoiceTransPopup
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.launch

class TextTranslationHistoryActivity : BaseBindingActivity<ActivityBinding>(R.layout.activity_text_translation_history_layout) {

    /**
     * Tracks which row is being voiced: pos -1 means none, and data is the record whose isPlaying,
     * isDowning and isPendPlay flags the callbacks change in place before refreshing row pos.
     */
    @Keep
    data class CurrentPlayBean(var pos: Int = -1, val data: TextTransHistoryBean? = null)
    val TAG = "TextTranslationHistoryActivity"
    val viewModelLazy = viewModels<HistoryViewModel>()
    val viewModel get() = viewModelLazy.value

    /**
     * Built on first use, so the database is only opened when something reads value, as
     * deleteRecord does.
     */
    val historyDaoLazy = lazy {
        AppDatabase.getDatabase(AppContext.context).textTransHistoryDao()
    }

    val itemDelegateLazy = lazy { TextResultAdapter2() }
    /**
     * Null until initViews runs, so every use goes through safe calls.
     */
    var historyAdapter: MultiTypeAdapter<TextTransHistoryBean>? = null

    var popupWindow: VoiceTransPopup? = null

    /** 语音播放状态 */
    var currentPlay = CurrentPlayBean()

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.rootLayout?.run {
            ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(this, 0))
        }
        binding?.backButton?.setOnClickListener(ClickHandler(this))
        binding?.clearText?.setOnClickListener(OnClickDelegate(this, DEFAULT_VALUE))
        binding?.refreshLayout?.run {
            // Pull-to-refresh is off, so the layout only reports load-more, which is handed to
            // ListenerDispatcher.
            setEnableRefresh(false)
            setOnLoadMoreListener(ListenerDispatcher(this@TextTranslationHistoryActivity))
        }
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // With no item animator, notifyItemChanged rebinds a row at once, with no change
            // animation.
            itemAnimator = null

            // Adds blank spacing of size 14 between rows, and also before the first row and after
            // the last.
            context.dividerBuilder().apply {
                asSpace()
                size(14, 1)
                showFirstDivider()
                showLastDivider()
            }
                .build()
                .addTo(this)
            // Every row is a TextTransHistoryBean drawn by the one shared delegate, whose bound
            // holders stopAllPlayback walks later.
            historyAdapter = MultiTypeAdapter<TextTransHistoryBean>().apply {
                registerBinder(TextTransHistoryBean::class.java, itemDelegateLazy.value)
                attachListener = HistoryAdapterListener(this@TextTranslationHistoryActivity)
            }
            adapter = historyAdapter

        }

        // Collection runs in lifecycleScope and only while the screen is STARTED; the first page
        // request follows right after.
        lifecycleScope.launch {
            loadHistoryCoroutine(this@TextTranslationHistoryActivity)
        }
        viewModel.loadHistoryPageAction(binding?.refreshLayout)


    }

    val ttsUploadListener = object : TtsUploadManager.TtsUploadListener {
        // Acts only when the finished text equals the current item's dstContent, so a result for a
        // text that is no longer current does nothing.
        override fun onSuccess(text: String?, mp3Path: String?) {

            val currentItemText = currentPlay.data?.dstContent

            if (currentItemText == text) {
                // Playback starts only if the item still waits to play. The previous player is
                // released first with its errors ignored, and nothing plays without a path.
                if (currentPlay.data?.isPendPlay == true) {
                    currentPlay.data?.apply {
                        isPlaying = true
                        isDowning = false
                        isPendPlay = false
                    }

                    if (mp3Path != null) {
                        try {
                            MediaPlayerManager.instance.release()
                        } catch (e: Exception) {
                        }
                        MediaPlayerManager.instance.play(
                            this@TextTranslationHistoryActivity, mp3Path, ttsCallback
                        )
                    }
                }
                // The row is refreshed whenever the text matches, even if nothing was pending.
                if (currentPlay.pos != -1) {
                    historyAdapter?.notifyItemChanged(currentPlay.pos)
                }
            }
        }

        override fun onFailure(text: String?, mp3Path: String?) {
            // A failed upload removes any file at the given path and returns the item to its idle
            // play state.
            if (mp3Path != null) AudioFileUtils.deleteFile(this@TextTranslationHistoryActivity, File(mp3Path))
            // 置状态为：点击 播放
            resetItemState(this@TextTranslationHistoryActivity)
        }
    }

    val ttsCallback = object : DownloadManager.DownloadListener {
        override fun onCompletion() {
            // 置状态为：点击 播放
            resetItemState(this@TextTranslationHistoryActivity)
        }

        // Deletes the cached audio for the current text, whose file name is the lowercase hex MD5
        // of dstContent, then resets the item.
        override fun onError() {
            val currentItemText = currentPlay.data?.dstContent
            val messageDigest: MessageDigest?
            var name: String
            try {
                messageDigest = MessageDigest.getInstance("MD5")
                val bytes = messageDigest.digest(currentItemText?.toByteArray())

                val stringBuffer = StringBuffer()

                var temp: String
                for (b in bytes) {
                    // Masking with 0xFF turns the signed byte into 0..255, and the pad keeps two
                    // digits per byte. For example, byte 0x0A gives "a", padded to "0a", so the 16
                    // digest bytes give 32 characters.
                    temp = Integer.toHexString(b.toInt() and 0xFF)
                    if (temp.length < 2) temp = "0" + temp
                    stringBuffer.append(temp)
                }

                name = stringBuffer.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                name = ""
            }
            AudioFileUtils.deleteFile(
                this@TextTranslationHistoryActivity,
                AudioFileUtils.getAudioFile(this@TextTranslationHistoryActivity, name)
            )
            // 置状态为：点击 播放
            resetItemState(this@TextTranslationHistoryActivity)
        }
    }




    /** 重置播放状态 */
    fun stopAllPlayback() {
        // Cancels pending TTS work and releases the player, ignoring its errors. It then clears
        // the current item's flags and puts every bound row into the stopped look; pos is set to
        // -1 last, while data is kept.
        TtsUploadManager.cancelAll()
        try {
            MediaPlayerManager.instance.release()
        } catch (e: Exception) {
        }
        currentPlay.data?.isPendPlay = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPlaying = false
        val itemDelegate = itemDelegateLazy.value


        // Views are reset directly rather than through notifyItemChanged, reaching every bound
        // holder. The play view is parked at its last frame and hidden, loading is hidden and the
        // end view is shown.
        itemDelegate.boundHolders.forEach {
            val vh = it as? ItemViewHolder
            vh?.run {
                val playView =
                    getView(R.id.tv_bubble_play_voice) as LottieAnimationView
                val endPlayView =
                    getView(R.id.tv_bubble_play_voice_end) as LottieAnimationView
                val loadingView =
                    getView(R.id.tv_bubble_loading) as LottieAnimationView
                playView.cancelAnimation()
                playView.progress = 1f
                loadingView.alpha = 0f
                playView.alpha = 0f
                endPlayView.alpha = 1f
            }
        }

        // With pos at -1, later resetItemState and upload callbacks refresh no row.
        currentPlay.pos = -1

    }

    /**
     * The popup is dismissed and playback stopped before the player's listener is cleared and
     * super tears the activity down.
     */
    override fun onDestroy() {
        // 关闭对话框
        popupWindow?.dismiss()
        // 停止所有播放
        stopAllPlayback()

        try {
            MediaPlayerManager.instance.clearListener()
        } catch (e: Exception) {
        }


        super.onDestroy()
    }

    /**
     * Only shows the empty layout and hides the clear button; loadHistoryCoroutine hides the empty
     * layout again when rows arrive.
     */
    fun showEmptyState() {
        binding?.emptyLayout?.visibility = View.VISIBLE
        binding?.clearText?.visibility = View.GONE
    }


    companion object {

        private const val DEFAULT_VALUE = 0

    }

    /** 重置条目状态 */
    fun resetItemState(activity: TextTranslationHistoryActivity) {
        // Unlike stopAllPlayback, this leaves pos and the player alone and has the adapter rebind
        // just the one row.
        activity.currentPlay.data?.isPlaying = false
        activity.currentPlay.data?.isDowning = false
        activity.currentPlay.data?.isPendPlay = false

        if (activity.currentPlay.pos != -1)
            activity.historyAdapter?.notifyItemChanged(activity.currentPlay.pos)
    }
}

/**
 * Shows each history list the view model loads while the screen is started: the rows, or the
 * empty state when there are none. A null list (nothing loaded yet) is skipped.
 */
suspend fun loadHistoryCoroutine(activity: TextTranslationHistoryActivity) {
    // repeatOnLifecycle suspends until the activity is destroyed, restarting the collect each time
    // the screen re-enters STARTED.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.historyFlow.collect { list ->
            if (list != null) {
                activity.historyAdapter?.setItems(list)
                if (list.isEmpty()) {
                    activity.showEmptyState()
                } else {
                    activity.binding?.emptyLayout?.visibility = View.GONE
                }
            }
        }
    }
}
