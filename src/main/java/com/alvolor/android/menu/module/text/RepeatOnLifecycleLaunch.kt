/*
 * Turns a stream of TextTransEvent values from the text-translation view model into effects on a
 * HomeTextTranslationFragment: view updates, dialogs, speech, activity launches and finishing the
 * host activity. The fragment must call start from a coroutine. start restarts collection each
 * time the lifecycle reaches CREATED, and UiEventCollector feeds the stream into a fresh
 * UiEventHandler on each pass. The handler runs inside with(page), so it reads and writes the
 * fragment's own members directly, including binding, overlay, dialog, timestamp and textWatcher.
 * These objects keep no state of their own; anything that must last between events lives on the
 * fragment.
 */
package com.alvolor.android.menu.module.text

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.realtime.translator.R
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.alvolor.android.menu.webpage.WebpageTransActivity
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.ImageTranslateCallback
import com.raltevo.simple.KeyboardUtils
import com.raltevo.simple.FreeFinishWarnDialog
import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.PromptDialog
import com.raltevo.simple.ScorePopupDialog
import com.raltevo.simple.ScorePrefs
import com.raltevo.simple.TextTtsListener
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.VipCountDownTimeManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A stateless entry point, so one instance can serve every fragment.
 */
object RepeatOnLifecycleLaunch {
    /**
     * Suspends until the lifecycle is destroyed, as repeatOnLifecycle does. The block is cancelled
     * whenever the state drops below CREATED and launched again if the state comes back.
     */
    suspend fun start(page: HomeTextTranslationFragment) {
        page.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Each relaunch starts a new collection of uiState from the view model.
            UiEventCollector.collect(page)
        }
    }

    private object UiEventCollector {
        suspend fun collect(page: HomeTextTranslationFragment) {
            // If viewModel is null, this returns at once and nothing is collected.
            // flowWithLifecycle uses its default minimum state of STARTED, so events are delivered
            // only while the fragment is at least started. distinctUntilChanged drops an event
            // that equals the one just before it, so two identical events in a row act only once.
            page.viewModel?.uiState
                ?.flowWithLifecycle(page.lifecycle)
                ?.distinctUntilChanged()
                ?.collect(UiEventHandler(page))
        }

        /**
         * A new handler is built for each collection, and it holds nothing but the page reference.
         */
        private class UiEventHandler(
            private val page: HomeTextTranslationFragment
        ) : FlowCollector<TextTransEvent> {
            /**
             * Runs on the collecting coroutine, so each branch touches views directly. A branch
             * whose binding or context is null quietly does nothing.
             */
            override suspend fun emit(value: TextTransEvent) {
                // Inside this block, unqualified names such as binding, overlay, dialog, timestamp
                // and childFragmentManager resolve to members of the page.
                with(page) {
                    when (value) {
                        is TextTransEvent.ShowToast -> ToastUtils.show(value.message)
                        is TextTransEvent.TextLanguagePair -> updateResultViews(
                            value.sourceName,
                            value.targetName
                        )

                        is TextTransEvent.ResultVisible ->
                            setResultVisibility(value.visible)

                        is TextTransEvent.EditorVisible ->
                            updateEditorVisibility(value.sourceTtsVisible, value.translateActionVisible)

                        is TextTransEvent.ShowResult ->
                            showResult(value.visible, value.fromRole, value.toRole)

                        is TextTransEvent.InputFocus ->
                            setInputFocus(value.focused)

                        is TextTransEvent.ErrorState ->
                            updateErrorState(
                                value.networkError,
                                value.message,
                                value.textResultReplaced
                            )


                        is TextTransEvent.InputText ->
                            setInputText(value.text)

                        is TextTransEvent.HintText ->
                            binding?.hintText?.text = value.text

                        is TextTransEvent.ResultSwapped ->
                            updateResultViews(
                                value.sourceName,
                                value.targetName
                            )

                        is TextTransEvent.SourceLanguagePicker ->
                            LanguageSelectDialog()
                                .apply {
                                    // A choice made in the source picker is reported to
                                    // LanguageSelectionListener. The target picker below reports
                                    // to LanguageChangeListener instead, and both listeners
                                    // receive the page.
                                    listener = LanguageSelectionListener(page)
                                    isSourceLanguage = true
                                    // The source picker offers auto-detect first.
                                    isNeedCheckLanguage = true
                                }
                                .show(
                                    childFragmentManager,
                                    1900,
                                    value.currentLangCode,
                                    FeatureFlags.getInstance().recentSourceLanguages
                                )

                        is TextTransEvent.TargetLanguagePicker ->
                            LanguageSelectDialog()
                                .apply {
                                    listener = LanguageChangeListener(page)
                                    isSourceLanguage = false
                                }
                                .show(
                                    childFragmentManager,
                                    1901,
                                    value.currentLangCode,
                                    FeatureFlags.getInstance().recentTargetLanguages
                                )

                        is TextTransEvent.TextTts ->
                            context?.let {
                                // Nothing is spoken when the fragment has no context, for example
                                // once it is detached.
                                TtsUploadManager.speak(
                                    it,
                                    value.fromRole,
                                    value.content,
                                    TextTtsListener(page)
                                )
                            }

                        is TextTransEvent.ImageTts ->
                            context?.let {
                                // Speech for an image result uses the event's lang and reports
                                // back through ImageTranslateCallback, not TextTtsListener.
                                TtsUploadManager.speak(
                                    it,
                                    value.lang,
                                    value.content,
                                    ImageTranslateCallback(page)
                                )
                            }

                        is TextTransEvent.LandscapeShow ->
                            binding?.sourceText?.let { src ->
                                LandscapeScreenShowActivity.start(
                                    src.context,
                                    src.text.toString(),
                                    value.text
                                )
                            }


                        is TextTransEvent.LoadingState -> {
                            // The loading overlay is created once and kept on the page, so later
                            // LoadingState events reuse the same instance.
                            if (overlay == null) {
                                overlay = LoadingDialogFragment()
                                    .apply {
                                        arguments = Bundle().apply {
                                            // The cancelable flag travels as a fragment argument
                                            // under the key isCancelable. The back key is then
                                            // routed to HomeTextDialogListener.
                                            putBoolean("isCancelable", true)
                                        }
                                        this.backKeyListener = HomeTextDialogListener(page)
                                    }
                            }
                            if (value.visible) {
                                overlay?.let {
                                    // The flag is cleared before every show, so an overlay that
                                    // was dismissed earlier is marked live again.
                                    it.dismissed = false
                                    it.show(childFragmentManager, "Loading")
                                }
                            } else {
                                overlay?.dismiss()
                            }
                        }

                        is TextTransEvent.ResetInput -> {
                            setMainBottomBarVisible(true)
                            // The watcher is detached while the trimmed text is written back and
                            // re-attached at the end of this branch. This keeps the reset from
                            // triggering the watcher's own handling.
                            binding?.inputEdit?.removeTextChangedListener(textWatcher)
                            setResultVisibility(true)
                            // Example: the input "  hi " becomes "hi", so the source speech and
                            // translate action show, and the hint and result container become
                            // visible. Blank input hides all of them.
                            val currentInput = binding?.inputEdit?.text?.toString()?.trim() ?: ""
                            setInputText(currentInput)
                            setInputFocus(false)
                            updateEditorVisibility(
                                !TextUtils.isEmpty(currentInput),
                                !TextUtils.isEmpty(currentInput)
                            )
                            binding?.errorText?.visibility = View.GONE
                            binding?.copyButton?.visibility = View.GONE
                            binding?.speakButton?.visibility = View.GONE
                            binding?.hintText?.visibility =
                                if (TextUtils.isEmpty(currentInput)) View.GONE else View.VISIBLE
                            binding?.resultContainer?.visibility =
                                if (TextUtils.isEmpty(currentInput)) View.GONE else View.VISIBLE
                            binding?.scrollView?.scrollTo(0, 0)
                            binding?.inputEdit?.addTextChangedListener(textWatcher)
                            // Both flags come from the same non-VIP check.
                            updateTranslateState(
                                VipCountDownTimeManager.isNotVip(),
                                VipCountDownTimeManager.isNotVip()
                            )
                        }

                        is TextTransEvent.BackPressed ->
                            if (System.currentTimeMillis() - timestamp > 2000) {
                                // Example: with timestamp at 0, a press at 10,000 ms shows the
                                // toast and stores 10,000. A second press at 11,500 ms has a gap
                                // of 1,500, which is not over 2000, so the activity finishes. A
                                // gap of exactly 2000 also finishes.
                                ToastUtils.showRes(com.realtime.translator.R.string.ts_one_more_back)
                                // Records when the first press happened, which starts the 2000 ms
                                // window.
                                timestamp = System.currentTimeMillis()
                            } else {
                                // HarmonyOS is detected through the Huawei BuildEx class
                                val isHarmony = try {
                                    // The class is looked up by reflection, and its static
                                    // getOsBrand is invoked with the class object as the receiver.
                                    // Any Throwable, including a missing class, counts as not
                                    // Harmony.
                                    val buildEx = Class.forName("com.huawei.system.BuildEx")
                                    "Harmony".equals(
                                        buildEx.getMethod("getOsBrand").invoke(buildEx).toString(),
                                        ignoreCase = true
                                    )
                                } catch (e: Throwable) {
                                    false
                                }
                                if (isHarmony) {
                                    // On Harmony the task is also removed from recents; elsewhere
                                    // only the activity finishes.
                                    activity?.finishAndRemoveTask()
                                } else {
                                    activity?.finish()
                                }
                            }

                        is TextTransEvent.ShowFullResult -> {
                            // The full-result layout is built by these calls in this order. Result
                            // list, editor actions, focus and history are cleared first, the full
                            // text is shown next, and the main bottom bar is hidden last.
                            setResultVisibility(false)
                            updateEditorVisibility(false, false)
                            setInputFocus(false)
                            updateHistory(false, ArrayList())
                            updateErrorState(true, value.sourceName, true)
                            showResult(true, value.targetName, value.translatedText)
                            updateTranslateState(
                                false,
                                false
                            )
                            setMainBottomBarVisible(false)
                        }

                        is TextTransEvent.TranslateState ->
                            updateTranslateState(
                                value.translateEnabled,
                                value.forceResetLabel
                            )



                        is TextTransEvent.ResultLayoutVisible ->
                            binding?.resultBinding?.root?.visibility =
                                if (value.visible) View.VISIBLE else View.GONE

                        is TextTransEvent.ResultTexts ->
                            if (value.texts.size >= 4) {
                                (binding?.resultBinding)?.apply {
                                    // Only the first four entries are shown. With fewer than four
                                    // entries, all four views keep their previous texts.
                                    text1.text = value.texts[0]
                                    text2.text = value.texts[1]
                                    text3.text = value.texts[2]
                                    text4.text = value.texts[3]
                                }
                            }

                        is TextTransEvent.SourceLayoutVisible ->
                            binding?.sourceBinding?.root?.visibility =
                                if (value.visible) View.VISIBLE else View.GONE

                        is TextTransEvent.LaunchVip ->
                            launchVipPage("text_translator")

                        is TextTransEvent.InputOverflow -> {

                            // A new prompt is created only when none exists or the last one is no
                            // longer showing, so repeated overflow events do not stack dialogs.
                            if (dialog == null || !dialog!!.isShowing)
                                context?.let {
                                    val dialog = PromptDialog(it)
                                    // The local val shadows the page's dialog member, and this
                                    // assignment stores it on the page so the check above sees it
                                    // next time. The texts are filled in after show().
                                    this.dialog = dialog
                                    dialog.show()
                                    (dialog as? PromptDialog)?.let { dia ->
                                        val msg = getString(R.string.ts_input_overflow_text)
                                        val btn = getString(R.string.ts_know_text)
                                        // The overflow message goes to the subtitle view and the
                                        // second string goes to the title view.
                                        dia.binding?.subtitleView?.text = msg
                                        dia.binding?.titleView?.text = btn
                                    }
                                }
                        }

                        is TextTransEvent.HistoryUpdated ->
                            updateHistory(value.show, value.list)

                        is TextTransEvent.ToggleSelected ->
                            binding?.toggleView?.isSelected = value.selected

                        is TextTransEvent.OpenWebpage -> {
                            // The raw input text is passed on as the webpage_url extra without any
                            // check.
                            val url: String =
                                binding?.inputEdit?.text.toString()

                            // requireContext throws IllegalStateException if the fragment is not
                            // attached when this event arrives.
                            val context = requireContext()
                            val intent =
                                Intent(context, WebpageTransActivity::class.java).apply {
                                    putExtra("webpage_url", url)
                                }

                            ContextCompat.startActivity(context, intent, null)
                        }

                        is TextTransEvent.MainBottomBar ->
                            setMainBottomBarVisible(value.visible)

                        is TextTransEvent.HideKeyboard ->
                            KeyboardUtils.hide(activity)

                        is TextTransEvent.ScorePopup -> {
                            // Example: a stored time of -1 means the popup has never been shown.
                            // now minus -1 is far more than 30 days, so the current time is saved
                            // and the dialog appears. If the stored time is not earlier than now,
                            // nothing happens.
                            val prefs = ScorePrefs.prefs
                            val lastScoreTime =
                                prefs.getPreferences().getLong("key_score_popup_time", -1L)
                            val now = System.currentTimeMillis()
                            if (now > lastScoreTime) {
                                // show the rating dialog at most once every 30 days
                                if ((now - lastScoreTime) > 30L * 24 * 60 * 60 * 1000) {
                                    // The time is saved before the dialog is shown, so the 30-day
                                    // window starts even if showing fails.
                                    prefs.putLong("key_score_popup_time", now)
                                    ScorePopupDialog(requireActivity()).show()
                                }
                            }
                        }

                        is TextTransEvent.KnowledgeTip -> {
                            // Any Exception thrown while building or showing the dialog is caught
                            // and ignored, which turns the event into a no-op.
                            try {
                                FreeFinishWarnDialog(
                                    requireActivity(),
                                    "text_translator"
                                ).show()
                            } catch (e: Exception) {
                            }
                        }

                        // The initial ShowError("") and the cleared-state events change no view.
                        else -> Unit
                    }
                }
            }
        }
    }
}
