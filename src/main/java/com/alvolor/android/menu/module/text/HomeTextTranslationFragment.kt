/*
 * Drives the home text-translation screen. It wires the binding's views to click-handler objects
 * that each receive this fragment, and it forwards input edits and lifecycle events to
 * HomeTextTranslationViewModel as TextAction values. It also exposes public setters (showResult,
 * updateHistory, updateErrorState, the animation toggles) that reshape the layout. The TextWatcher
 * caps input at maxLength before the view model sees it. A keyboard-height global-layout listener
 * is attached in initView and detached in onDestroyView, and heightAnimator is shared so each
 * clear-button animation cancels the one before it.
 */
package com.alvolor.android.menu.module.text

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import com.alvolor.android.menu.utils.NetChangeObserver
import com.alvolor.android.menu.widget.ScrollLinearLayoutManager
import com.raltevo.simple.BindingFragment
import com.raltevo.simple.DebugFlags
import com.raltevo.simple.DeferredActionRunnable
import com.raltevo.simple.DelegatingCallback
import com.raltevo.simple.DetainmentManager
import com.raltevo.simple.DimenUtils
import com.raltevo.simple.FocusChangeListener
import com.raltevo.simple.FragmentBinding
import com.raltevo.simple.GuideLayoutClickLambda
import com.raltevo.simple.HeightAnimationListener
import com.raltevo.simple.HistoryItemAdapter
import com.raltevo.simple.HistoryItemListener
import com.raltevo.simple.HomeCrownClickHandler
import com.raltevo.simple.HomeTextScrollListener
import com.raltevo.simple.IntentUtils
import com.raltevo.simple.KeyboardHeightListener
import com.raltevo.simple.KeyboardUtils
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.MainHandler
import com.raltevo.simple.MediaPlayerManager
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.OpenHistoryClickLambda
import com.raltevo.simple.OpenSettingsAction
import com.raltevo.simple.PostedFragmentTask
import com.raltevo.simple.PromptDialog
import com.raltevo.simple.FragmentKeyboardCallback
import com.raltevo.simple.TaskRunnable
import com.raltevo.simple.TextTranslationClickHandler
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.VipCountDownTimeManager
import com.raltevo.simple.VisibilityAnimListener
import com.raltevo.simple.VoiceTransPopup
import com.raltevo.simple.setOnDebouncedClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList

class HomeTextTranslationFragment : BindingFragment<FragmentBinding>() {

    companion object {
        /**
         * Holds 0; the code uses it for zero indexes, sizes, alpha and progress, so changing it
         * shifts every one of those values.
         */
        const val DEFAULT_FLAG = 0
    }
    var timestamp: Long = DEFAULT_FLAG.toLong()
    /**
     * Kept across calls so animateInputHeight can cancel a running animation before starting the
     * next; stays null until the first call.
     */
    var heightAnimator: ValueAnimator? = null
    @JvmField
    var viewModel: HomeTextTranslationViewModel? = null
    var historyAdapter: MultiTypeAdapter<TextTransHistoryBean>? = null
    var presenter: VoiceTransPopup? = null
    var dialog: PromptDialog? = null
    @JvmField
    var overlay: LoadingDialogFragment? = null
    var currentText: String = ""
    /**
     * Evaluates to 5000, the most characters the input box keeps.
     */
    val maxLength: Int = DEFAULT_FLAG + 5000
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        // Truncation triggers when the trimmed length reaches maxLength + 1. For example, 5003
        // pasted characters are cut to the first 5000 of the untrimmed string, with the caret at
        // the end. The setText call re-enters this watcher, but 5000 characters are below the
        // limit, so no second cut happens.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val textLength = s?.toString()?.trim()?.length ?: DEFAULT_FLAG
            val lengthLimit = maxLength + 1
            // Cut the input back to the maximum length
            if (textLength >= lengthLimit) {
                try {
                    val truncated = s.toString().substring(DEFAULT_FLAG, maxLength)
                    binding?.inputEdit?.setText(truncated)
                    binding?.inputEdit?.setSelection(maxLength)
                } catch (_: Exception) {
                    // If substring or setSelection throws, the caret falls back to the start
                    // instead of the end.
                    binding?.inputEdit?.setSelection(DEFAULT_FLAG)
                }
                // Emitted only after a cut, so the view model hears about truncation separately
                // from the normal after-change report.
                viewModel?.onViewAction(TextAction.ShowHistoryAction)
            }
        }

        // Whitespace-only input counts as empty, so "   " reports hasText false while the raw text
        // is still passed along.
        override fun afterTextChanged(s: Editable?) {
            val hasText = s != null && !TextUtils.isEmpty(s.toString().trim())
            viewModel?.onViewAction(TextAction.InputAfterTextChangeAction(hasText, s.toString()))
        }
    }
    val focusChangeListener = FocusChangeListener(this)
    /**
     * Set together with keyboardContentView in initView and cleared together in onDestroyView,
     * which needs both to remove the listener from the same view tree observer.
     */
    private var keyboardLayoutListener: KeyboardHeightListener? = null
    private var keyboardContentView: FrameLayout? = null
    override fun initView(
        view: View,
        bundle: Bundle?
    ) {
        // Obtained first so the StartAction sent at the end of setup, and any early watcher
        // callback, find the view model already set.
        viewModel = ViewModelProvider(this).get(HomeTextTranslationViewModel::class.java)
        binding?.rootLayout?.let { root ->
            val insetListener = DelegatingCallback(this, root)
            ViewCompat.setOnApplyWindowInsetsListener(root, insetListener)
        }
        binding?.inputEdit?.addTextChangedListener(textWatcher)
        binding?.inputEdit?.onFocusChangeListener = focusChangeListener

        binding?.clearButton?.setOnDebouncedClickListener(block = ClearInputLambda(this))

        binding?.translateButton?.setOnDebouncedClickListener(
            block = SubmitTextLambda(this)
        )
        binding?.resetText?.setOnDebouncedClickListener(block = ResetLambda(this))
        binding?.stopIcon?.setOnDebouncedClickListener(block = StopLambda(this))

        binding?.sourceSpeakAnim?.setOnDebouncedClickListener(block = TranslateLambda(this))
        binding?.scrollView?.setOnScrollChangeListener(HomeTextScrollListener(this))

        binding?.targetSpeakAnim?.setOnDebouncedClickListener(block = VipGateLambda(this))
        binding?.textActionIcon?.setOnDebouncedClickListener(
            block = TextTranslationClickHandler(this)
        )
        binding?.resultViewIcon?.setOnDebouncedClickListener(block = ViewClickHandler(this))
        binding?.copyIcon?.setOnDebouncedClickListener(block = CopyClickHandler(this))
        binding?.targetLangText?.setOnDebouncedClickListener(block = ToggleSelectedLambda(this))
        binding?.swapButton?.setOnDebouncedClickListener(block = DismissClickListener(this))

        binding?.resultTargetLangText?.setOnDebouncedClickListener(block = CopyInputLambda(this))
        binding?.sourceLangText?.setOnDebouncedClickListener(block = SendInputLambda(this))
        binding?.resultSourceLangText?.setOnDebouncedClickListener(block = SelectSourceLangLambda(this))
        binding?.resultCard?.setOnDebouncedClickListener(block = HomeFragmentClickK(this))
        binding?.guideLayout?.setOnDebouncedClickListener(block = GuideLayoutClickLambda(this))
        // The adapter is created only when a context exists; otherwise historyAdapter stays null
        // and updateHistory's setItems call does nothing.
        context?.let { ctx ->
            historyAdapter = MultiTypeAdapter()
            val manager = ScrollLinearLayoutManager(ctx, 1, false)
            manager.verticalEnabled = false
            binding?.historyRecycler?.layoutManager = manager
            // Each TextTransHistoryBean row is bound by HistoryItemAdapter, and attachListener
            // hands item events back to this fragment.
            historyAdapter?.registerBinder(TextTransHistoryBean::class.java, HistoryItemAdapter())
            binding?.historyRecycler?.adapter = historyAdapter
            historyAdapter?.attachListener = HistoryItemListener(this)
        }
        binding?.historyMoreText?.setOnDebouncedClickListener(
            block = OpenHistoryClickLambda
        )
        binding?.menuIcon?.setOnDebouncedClickListener(block = HomeFragmentClickKAlt(this))
        binding?.settingsIcon?.setOnDebouncedClickListener(
            block = OpenSettingsAction
        )
        binding?.crownAnim?.setOnDebouncedClickListener(
            block = HomeCrownClickHandler
        )
        binding?.logoIcon?.setOnDebouncedClickListener(
            block = HomeFragmentClickPAlt(this)
        )

        // Launched in lifecycleScope, so the 50 ms delayed reveal of the translate button and its
        // background is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(50L)
            binding?.translateButtonBg?.visibility = View.VISIBLE
            binding?.translateButton?.visibility = View.VISIBLE
        }
        // Sent after every listener is wired, so view-model updates triggered by starting can
        // reach fully set-up views.
        viewModel?.onViewAction(TextAction.StartAction)

        // Runs PostedFragmentTask on the main thread after the current message finishes, that is,
        // after initView returns.
        MainHandler.post(PostedFragmentTask(this))

        activity?.onBackPressedDispatcher?.let { dispatcher ->
            val lifecycleOwner = this@HomeTextTranslationFragment
            // Registering with the fragment as lifecycle owner lets the dispatcher drop this back
            // callback when the fragment is destroyed.
            dispatcher.addCallback(lifecycleOwner, HomeTextBackPressedCallback(this))
        }
        val networkObserver = NetChangeObserver(this)
        val listener = object : NetChangeObserver.OnNetChangeListener {
            override fun onDisconnected() {
            }

            override fun onConnected(networkType: NetChangeObserver.NetType) {
            }

            override fun onNetTypeChanged(networkType: NetChangeObserver.NetType) {
            }
        }
        val networkTask = TaskRunnable(
            networkObserver,
            listener
        )
        // The network observer and its listener start through TaskRunnable 1000 ms after setup
        // rather than immediately.
        MainHandler.handler.postDelayed(networkTask, 1000L)

        activity?.let { act ->
            val keyboardListener = FragmentKeyboardCallback(this)
            val window = act.window
            if (window != null) {
                // The bit is cleared only when it is set, before the invisible height is measured.
                if ((window.attributes.flags and 0x200) != 0) {
                    window.clearFlags(512)
                }
                val contentLayout = window.findViewById<FrameLayout>(android.R.id.content)
                // This one-element array, seeded with the window's current invisible height, is
                // passed to KeyboardHeightListener together with the fragment callback.
                val heights = intArrayOf(KeyboardUtils.getInvisibleHeight(window))
                val layoutListener = KeyboardHeightListener(window, heights, keyboardListener)
                contentLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                keyboardLayoutListener = layoutListener
                keyboardContentView = contentLayout
                // The listener is kept in fields and under a tag on the content view;
                // onDestroyView removes it and nulls the tag.
                contentLayout.setTag(-8, layoutListener)
            }
        }
    }

    fun setInputFocus(focus: Boolean) {
        if (focus) {
            binding?.inputEdit?.requestFocus()
        } else {
            binding?.inputEdit?.clearFocus()
        }
    }

    /**
     * Null or empty text clears the existing Editable instead of replacing it. Non-empty text puts
     * the caret at the end, so "hello" gives selection 5. Both paths fire the text watcher.
     */
    fun setInputText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            binding?.inputEdit?.text?.clear()
        } else {
            binding?.inputEdit?.setText(text)
            binding?.inputEdit?.setSelection(text?.length ?: DEFAULT_FLAG)
        }
    }

    /**
     * Does nothing unless the host activity is MainActivity. Besides toggling the bar, it records
     * the state in the static MainActivity.isBottomBarVisible.
     */
    fun setMainBottomBarVisible(visible: Boolean) {
        if (activity is MainActivity) {
            val mainActivity = activity as? MainActivity
            mainActivity?.binding?.bottomBar?.visibility = if (visible) View.VISIBLE else View.GONE
            MainActivity.isBottomBarVisible = visible
            mainActivity?.let { act ->
                val bannerView = act.binding?.homeRedPacket?.container
                if (bannerView != null) {
                    // The banner appears only when visible is true, the red packet is not closed,
                    // the user is not VIP and a countdown SKU is active; every other combination
                    // hides it.
                    val shouldShowBanner = if (!act.redPacketClosed && visible) {
                        if (!VipPreferences.instance.isVip() && VipCountDownTimeManager.hasActiveSku()) true else false
                    } else {
                        false
                    }
                    bannerView.visibility = if (shouldShowBanner) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Animates only on a transition: expand when content appears while the clear button is not
     * visible, collapse when content is gone while it is visible. Repeating the same state does
     * not restart the animation. selected drives both the selected state and clickability.
     */
    fun updateEditorVisibility(hasContent:Boolean, selected:Boolean) {
        if (hasContent) {
            val clearButton = binding?.clearButton
            if (clearButton != null && clearButton.visibility != View.VISIBLE) {
                animateInputHeight(true)
            }
            binding?.clearButton?.isSelected = selected
            binding?.clearButton?.isClickable = selected
        } else {
            if (binding?.clearButton?.visibility == View.VISIBLE) {
                animateInputHeight(false)
            }
        }
    }

    /**
     * A request to show is turned into a hide unless the result layout is GONE, or when binding is
     * null. Items reach the adapter only when shown, so hiding keeps the previous list in place.
     */
    fun updateHistory(show:Boolean, items:List<TextTransHistoryBean>) {
        var shouldShow = show
        if (shouldShow) {
            val resultVisible = binding?.let { it.resultLayout?.visibility == View.GONE }
            shouldShow = resultVisible == true
        }
        val newVisibility = if (shouldShow) View.VISIBLE else View.GONE
        binding?.historyLayout?.visibility = newVisibility
        if (shouldShow) {
            historyAdapter?.setItems(items)
        }
    }

    /**
     * Detaches the keyboard listener before super tears down the view, while the stored content
     * view is still reachable.
     */
    override fun onDestroyView() {
        keyboardContentView?.let { content ->
            keyboardLayoutListener?.let { content.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            content.setTag(-8, null)
        }
        keyboardLayoutListener = null
        keyboardContentView = null
        super.onDestroyView()
    }

    /**
     * Dismisses any prompt dialog, cancels pending TTS uploads and removes the watcher so later
     * text changes no longer reach the view model.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
        TtsUploadManager.cancelAll()
        binding?.inputEdit?.removeTextChangedListener(textWatcher)
    }

    /**
     * Besides sending BackAction and releasing the media player, it stops both loading animations.
     * It then leaves both speak animations on their final frame at full opacity (progress 1, alpha
     * 1).
     */
    override fun onPause() {
        super.onPause()
        viewModel?.onViewAction(TextAction.BackAction)
        MediaPlayerManager.instance.release()
        toggleSourceLoadingAnimation(false)
        toggleTargetLoadingAnimation(false)
        binding?.sourceSpeakAnim?.apply {
            cancelAnimation()
            alpha = 1.0f
            progress = 1.0f
        }
        binding?.targetSpeakAnim?.apply {
            cancelAnimation()
            alpha = 1.0f
            progress = 1.0f
        }
    }
    override fun onResume() {
        super.onResume()
        // Any exception from showing the detain page is swallowed, so RetryAction below is sent
        // either way.
        try {
            DetainmentManager.showDetainPageIfNeeded(requireActivity())
        } catch (e: Exception) {
            e.message
        }
        viewModel?.onViewAction(TextAction.RetryAction)
    }

    /**
     * Title and logo are always opposite to each other. The crown ignores show and appears only
     * for non-VIP users while the result layout is GONE.
     */
    fun setResultVisibility(show:Boolean) {
        binding?.titleLayout?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.logoIcon?.visibility = if (!show) View.VISIBLE else View.GONE
        val crown = binding?.crownAnim
        if (crown != null) {
            val shouldShowCrown = if (!VipPreferences.instance.isVip()) {
                binding?.resultLayout?.visibility == View.GONE
            } else {
                false
            }
            crown.visibility = if (shouldShowCrown) View.VISIBLE else View.GONE
        }
    }

    /**
     * Showing moves to result mode: the input font shrinks to 18 dp, the container wraps its
     * content (-2), the bottom bar hides and the history list is hidden with an empty list. Hiding
     * reverses this: the container is fixed at 160 dp and the bottom bar reappears.
     */
    fun showResult(show:Boolean,src:String,target:String) {
        if (show) {
            binding?.resultLangLayout?.visibility = View.VISIBLE
            binding?.resultLayout?.visibility = View.VISIBLE
            binding?.resultSourceLabel?.text = src
            binding?.resultTargetLabel?.text = target
            binding?.inputLangLayout?.visibility = View.GONE
            val targetSize = 18
            binding?.inputEdit?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, targetSize.toFloat())
            binding?.inputContainer?.let {
                val params = it.layoutParams
                params?.height = -2
                binding?.inputContainer?.layoutParams = params
            }
            setMainBottomBarVisible(false)
            updateHistory(false, ArrayList<TextTransHistoryBean>())
        } else {
            binding?.resultLayout?.visibility = View.GONE
            binding?.inputLangLayout?.visibility = View.VISIBLE
            binding?.resultLangLayout?.visibility = View.GONE
            val input = binding?.inputEdit
            val originalSize = input?.textSize ?: DEFAULT_FLAG.toFloat()
            input?.let { editText ->
                val resourceId = R.dimen.ts_home_text_input_text_size
                val resources = editText.context.resources
                val defaultSize = resources.getDimensionPixelSize(resourceId)
                // Restore the default input text size after the result is hidden
                if (editText.textSize.toInt() != defaultSize) {
                    MainHandler.handler.postDelayed(
                        DeferredActionRunnable(
                            editText,
                            defaultSize
                        ), 10L
                    )
                }
            }
            binding?.inputContainer?.let {
                it.layoutParams?.let { params ->
                    val fixedHeight = 160
                    params.height = DimenUtils.dp2px(fixedHeight.toFloat())
                    binding?.inputContainer?.layoutParams = params
                }
            }
            setMainBottomBarVisible(true)
        }
    }

    /**
     * The guide shows only when hasRecords is true and the result layout is GONE. The crown shows
     * only when showReset is true and the result layout is GONE. For example, records present
     * while a result is shown leaves both hidden.
     */
    fun updateTranslateState(
        hasRecords: Boolean,
        showReset: Boolean
    ) {
        val resultVisible = if (hasRecords) {
            binding?.resultLayout?.visibility == View.GONE
        } else false
        binding?.guideLayout?.visibility = if (resultVisible) View.VISIBLE else View.GONE
        binding?.crownAnim?.visibility = when (showReset) {
            true -> {
                val hideLogo = binding?.resultLayout?.visibility != View.GONE
                if (hideLogo) View.GONE else View.VISIBLE
            }
            false -> View.GONE
        }
    }

    /**
     * Expanding animates 23 to 46 and collapsing 46 to 0, over 200 ms, decelerating in and
     * accelerating out. VisibilityAnimListener receives 23, the direction and the clear button's
     * layout params. If clearButton is null, the animator is created but never started.
     */
    fun animateInputHeight(expand:Boolean) {
        heightAnimator?.cancel()
        heightAnimator = when (expand) {
            true -> ValueAnimator.ofFloat(23.0f, 46.0f)
            else -> ValueAnimator.ofFloat(46.0f, DEFAULT_FLAG.toFloat())
        }
        heightAnimator?.duration = 200L
        heightAnimator?.interpolator = if (expand) DecelerateInterpolator() else AccelerateInterpolator()
        binding?.clearButton?.let { container ->
            val isVisible = expand
            val listener = VisibilityAnimListener(
                23.0f,
                isVisible,
                container,
                container.layoutParams
            )
            heightAnimator?.apply {
                addUpdateListener(listener)
                start()
            }
        }
    }

    /**
     * Animates the input container from its current measured height to targetHeight in 200 ms.
     * HeightAnimationListener applies each value using the params, binding, target, direction and
     * this fragment; nothing happens without a binding.
     */
    fun animateLayoutHeight(targetHeight:Int, expand:Boolean) {
        val binding = binding ?: return
        val startHeight = binding.inputContainer.height
        val animator = ValueAnimator.ofInt(startHeight, targetHeight)
        val layoutParams = binding.inputContainer.layoutParams
        animator.addUpdateListener(HeightAnimationListener(layoutParams, binding,
            targetHeight, 
            expand, 
            this))
        animator.duration = 200L
        animator.start()
    }

    /**
     * When isSilent is true, the translate button is removed and the status text with the message
     * and the source animations is shown. Otherwise those are hidden, and the translate button
     * becomes INVISIBLE (keeping its space) when hideActor is true, or GONE otherwise.
     */
    fun updateErrorState(
        isSilent: Boolean,
        message: String,
        hideActor: Boolean
    ) {
        if (isSilent) {
            binding?.translateButton?.visibility = View.GONE
            binding?.translateButtonBg?.visibility = View.GONE
            binding?.statusText?.visibility = View.VISIBLE
            binding?.statusText?.text = message
            binding?.sourceSpeakAnim?.visibility = View.VISIBLE
            binding?.sourceLoadingAnim?.visibility = View.VISIBLE
        } else {
            binding?.statusText?.visibility = View.GONE
            binding?.sourceSpeakAnim?.visibility = View.GONE
            binding?.sourceLoadingAnim?.visibility = View.GONE
            if (hideActor) {
                binding?.translateButton?.visibility = View.INVISIBLE
                binding?.translateButtonBg?.visibility = View.INVISIBLE
            } else {
                binding?.translateButton?.visibility = View.GONE
                binding?.translateButtonBg?.visibility = View.GONE
            }
        }
    }

    /**
     * Starting rewinds progress to 0 and restores full alpha before playing. Stopping pauses,
     * cancels and sets alpha to 0, leaving the view laid out but unseen.
     */
    fun toggleSourceLoadingAnimation(enabled: Boolean) {
        val view = binding?.sourceLoadingAnim ?: return
        if (enabled) {
            view.apply {
                progress = DEFAULT_FLAG.toFloat()
                alpha = 1.0f
                playAnimation()
            }
        } else {
            view.apply {
                pauseAnimation()
                cancelAnimation()
                alpha = DEFAULT_FLAG.toFloat()
            }
        }
    }

    /**
     * Same start and stop steps as the source toggle, applied to targetLoadingAnim.
     */
    fun toggleTargetLoadingAnimation(enabled: Boolean) {
        val view = binding?.targetLoadingAnim ?: return
        if (enabled) {
            view.apply {
                progress = DEFAULT_FLAG.toFloat()
                alpha = 1.0f
                playAnimation()
            }
        } else {
            view.apply {
                pauseAnimation()
                cancelAnimation()
                alpha = DEFAULT_FLAG.toFloat()
            }
        }
    }

    /**
     * Chooses the destination in this order: VIP users go to VipStatusActivity; otherwise an
     * active countdown SKU opens VipSingleItemActivity; otherwise the debug flag picks
     * SimplePage2Activity; otherwise MultipleProductActivity. source is forwarded to each one.
     * Nothing happens without a context.
     */
    fun launchVipPage(source: String) {
        val context = context ?: return
        if (VipPreferences.instance.isVip()) {
            IntentUtils.startActivityWithExtra(
                source,
                "source",
                context,
                VipStatusActivity::class.java,
                "fromSource",
                source
            )
        } else if (VipCountDownTimeManager.hasActiveSku()) {
            IntentUtils.startActivityWithExtra(
                source,
                "source",
                context,
                VipSingleItemActivity::class.java,
                "fromSource",
                source
            )
        } else if (DebugFlags.useSimplePage) {
            SimplePage2Activity.start(context, source)
        } else {
            IntentUtils.startActivityWithExtra(
                source,
                "source",
                context,
                MultipleProductActivity::class.java,
                "fromSource",
                source
            )
        }
    }

    /**
     * Keeps the input-mode and result-mode language labels in step, so switching modes shows the
     * same pair.
     */
    fun updateResultViews(sourceText: String?, targetText: String?) {
        binding?.sourceLangText?.text = sourceText
        binding?.resultSourceLangText?.text = sourceText
        binding?.targetLangText?.text = targetText
        binding?.resultTargetLangText?.text = targetText
    }

    /**
     * Acts on sourceSpeakAnim: starting also forces it visible, while stopping only drops alpha to
     * 0 and pauses, leaving visibility unchanged.
     */
    fun toggleLoadingAnimation(start: Boolean) {
        val overlay = binding?.sourceSpeakAnim ?: return
        if (start) {
            overlay.apply {
                visibility = View.VISIBLE
                alpha = 1.0f
                playAnimation()
            }
        } else {
            overlay.apply {
                alpha = DEFAULT_FLAG.toFloat()
                pauseAnimation()
            }
        }
    }

    /**
     * Acts on targetSpeakAnim like toggleLoadingAnimation but never changes visibility, only alpha
     * and playback.
     */
    fun toggleSecondaryAnimation(start: Boolean) {
        val panel = binding?.targetSpeakAnim ?: return
        if (start) {
            panel.apply {
                alpha = 1.0f
                playAnimation()
            }
        } else {
            panel.apply {
                alpha = DEFAULT_FLAG.toFloat()
                pauseAnimation()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_text_translation_layout
}
