/*
 * Shows the saved translations in a RecyclerView and plays a row's translated text as audio.
 * currentPlay holds the row being played (pos -1 means none) and that bean's isPendPlay, isDowning
 * and isPlaying flags. When a TTS upload succeeds for the same text, ttsCallback starts
 * MediaPlayerManager with downloadCallback. That callback clears the flags on completion or error.
 * resetPlayback stops everything and repaints cached holders directly, while resetPlayState only
 * clears flags and asks the adapter to rebind. The list is reloaded on every resume through the
 * view model.
 */
package com.alvolor.android.menu.module.collect

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.realtime.translator.R
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.raltevo.simple.AppContext
import com.raltevo.simple.AudioFileUtils
import com.raltevo.simple.BindingFragment
import com.raltevo.simple.CallbackDispatcher
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.DownloadManager
import com.raltevo.simple.FragmentHomeCollectBinding
import com.raltevo.simple.HistoryViewModel
import com.raltevo.simple.HomeCollectResumeCoroutine
import com.raltevo.simple.ItemViewHolder
import com.raltevo.simple.ListenerDispatcher
import com.raltevo.simple.LoadCollectCoroutine
import com.raltevo.simple.MediaPlayerManager
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.TextResultAdapter
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.VoiceTransPopup
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.launch

class HomeCollectFragment : BindingFragment<FragmentHomeCollectBinding>() {

    val logTag = "HomeCollectFragment"
    val viewModel: HistoryViewModel by viewModels()

    /**
     * Lazy, so the database is first opened when the DAO is used; DeleteItemCoroutine deletes
     * through it.
     */
    val collectDao by lazy {
        AppDatabase.getDatabase(AppContext.context).textTransCollectDao()
    }

    /**
     * Kept as a field because resetPlayback walks its viewHolders directly.
     */
    val itemBinder by lazy { TextResultAdapter() }
    /**
     * pos -1 means no row is playing; data is a val, so switching items means replacing the whole
     * bean.
     */
    var currentPlay = CurrentPlayBean()
    /**
     * Null until initView builds it, hence the safe calls elsewhere.
     */
    var collectAdapter: MultiTypeAdapter<TextTransCollectBean>? = null
    var popupWindow: VoiceTransPopup? = null
    var isPopupShowing = false
    var insetsApplied = false

    val ttsCallback = object : TtsUploadManager.TtsUploadListener {
        override fun onSuccess(text: String?, path: String?) {
            val originalText = currentPlay.data?.dstContent
            val pos = currentPlay.pos
            // A result only counts if its text equals the current item's dstContent, so an upload
            // finishing late for a previously tapped row neither plays nor changes flags.
            if (text == currentPlay.data?.dstContent) {
                // Playback starts only if the item is still waiting to play; otherwise the row is
                // just repainted.
                if (currentPlay.data?.isPendPlay == true) {
                    currentPlay.data?.isPlaying = true
                    currentPlay.data?.isDowning = false
                    currentPlay.data?.isPendPlay = false
                    // 开始播放
                    path?.let {
                        try {
                            // Releasing first keeps a single player; release failures are ignored.
                            MediaPlayerManager.instance.release()
                        } catch (e: Exception) {
                            //ignore
                        }
                        // downloadCallback is passed so completion or error clears the flags.
                        MediaPlayerManager.instance.play(requireContext(), it, downloadCallback)
                    }
                }
                if (pos != -1) collectAdapter?.notifyItemChanged(pos)
            }
        }

        override fun onFailure(text: String?, path: String?) {
            val originalText = currentPlay.data?.dstContent
            // A failed upload's file at path is removed, then the row's flags are cleared.
            if (path != null) {
                AudioFileUtils.deleteFile(requireContext(), File(path))
            }
                resetPlayState()
        }
    }

    val downloadCallback = object : DownloadManager.DownloadListener {
        // A failed playback deletes the cached audio file, so the next tap makes it again.
        override fun onError() {
            // Derives the cache key of the item's audio: the MD5 of dstContent's UTF-8 bytes as
            // lowercase hex, two characters per byte, so 16 bytes give 32 characters. Any
            // exception, including null content, is caught and logged.
            var fileMD5: String?
                val algorithm = "MD5"
                fileMD5 = try {
                    val md: MessageDigest = MessageDigest.getInstance(algorithm)
                    val bytes: ByteArray? = currentPlay.data?.dstContent?.toByteArray(charset("UTF-8"))
                    val array: ByteArray = md.digest(bytes)
                    val sb = StringBuffer()
                    for (b: Byte in array) {
                        // Masking with 255 maps the signed byte to 0..255, e.g. -1 becomes 255,
                        // giving "ff" rather than a long negative hex; 0x0A gives "a", padded
                        // below to "0a".
                        var s = Integer.toHexString(b.toInt() and 255)
                        if (s.length < 2) {
                            s = "0" + s
                        }
                        sb.append(s)
                    }
                    sb.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            // The key is never null here, since both branches yield a string.
            AudioFileUtils.getAudioFile(requireContext(),fileMD5!!).let {
                AudioFileUtils.deleteFile(requireContext(),it)
            }
                resetPlayState()


        }

        // Normal end: flags are cleared and the row rebinds to its idle look.
        override fun onCompletion() {
                resetPlayState()
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_home_collect_layout

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(
            this.view as View,
            ListenerDispatcher(this)
        )
        binding?.back?.setOnClickListener(ClickHandler(this))
        binding?.refreshLayout?.let {
            // Pull-to-refresh is off; only load-more is handled, through CallbackDispatcher.
            it.setEnableRefresh(false)
            it.setOnLoadMoreListener(CallbackDispatcher(this))
        }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.apply {
                this.supportsChangeAnimations = false
            }
            // With no animator, notifyItemChanged repaints rows at once without animation.
            itemAnimator = null
            val builder = context.dividerBuilder()
            builder.showFirstDivider()
            builder.size(14, 1)
            // Dividers are empty space, also before the first and after the last row.
            builder.asSpace()
            builder.showLastDivider()
            builder.build().addTo(this)
            collectAdapter = MultiTypeAdapter<TextTransCollectBean>().apply {
                registerBinder(TextTransCollectBean::class.java, itemBinder)
            }
            // The listener is set before the adapter is attached, so the first holders created
            // already get their click handlers.
            collectAdapter?.attachListener = CollectAdapterCallback(this, this@HomeCollectFragment)
            this.adapter = collectAdapter
        }
        lifecycleScope.launch {
            HomeCollectResumeCoroutine(this@HomeCollectFragment)
        }
    }

    /**
     * Cancels all TTS uploads, releases the player, clears the flags and resets every cached
     * holder's animations in place. It is called before deleting the playing row and from
     * onDestroyView.
     */
    fun resetPlayback() {
        // 取消TTS上传
        TtsUploadManager.cancelAll()
        // 释放媒体播放器
        try {
            MediaPlayerManager.instance.release()
        } catch (e: Exception) {
            //ignore
        }

        // 重置当前播放项状态
        currentPlay.data?.isPendPlay = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPlaying = false

        val viewHolders = itemBinder.viewHolders

        for (viewHolder in viewHolders) {
            val holder = viewHolder as? ItemViewHolder ?: continue
            val playVoice = holder.getView(R.id.tv_bubble_play_voice) as LottieAnimationView
            val playVoiceEnd = holder.getView(R.id.tv_bubble_play_voice_end) as LottieAnimationView
            val loadingView = holder.getView(R.id.tv_bubble_loading) as LottieAnimationView

            playVoice.cancelAnimation()
            // Cancelled at its last frame, then hidden below so only the end icon shows.
            playVoice.progress = 1f

            loadingView.alpha = 0f
            playVoice.alpha = 0f
            playVoiceEnd.alpha = 1f

        }
        // Cleared last; afterwards resetPlayState no longer notifies any row.
        currentPlay.pos = -1
    }

    /**
     * 重置播放状态
     */
    fun resetPlayState() {
        currentPlay.data?.isPlaying = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPendPlay = false
        // Skips the notify when no row is playing.
        if (currentPlay.pos != -1) {
            collectAdapter?.notifyItemChanged(currentPlay.pos)
        }
    }

    override fun onDestroyView() {
        popupWindow?.dismiss()
        // Playback is stopped before the player's listener is cleared and before super runs.
        resetPlayback()
        try {
            MediaPlayerManager.instance.clearListener()
        } catch (e: Exception) {
            //ignore
        }
        super.onDestroyView()
    }

    fun showEmptyView() {
        binding?.emptyView?.visibility = View.VISIBLE
    }

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Reloads the collection on every resume in the view model's scope; the refresh layout may be
     * null if the binding is gone.
     */
    override fun onResume() {
        super.onResume()
        val layout = binding?.refreshLayout
        viewModel.viewModelScope.launch {
            LoadCollectCoroutine(viewModel, layout)
        }
    }

    @Keep
    data class CurrentPlayBean(
        var pos: Int = -1, val data: TextTransCollectBean? = null
    )
}
