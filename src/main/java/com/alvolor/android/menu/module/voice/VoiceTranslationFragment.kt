/*
 * Runs a two-sided voice conversation. Pressing a language button goes through PressToTalk, which
 * sets recordingMode and starts the recogniser. speechCallback takes the final text, picks the
 * translation direction from that mode and hands it to voiceTranslateCoroutine, while the view
 * model's history flow refills the adapter. Tapping a row reads its translation aloud through
 * TtsUploadManager and MediaPlayerManager; currentPlay names that row so stopPlayback can reset
 * it. Both languages live in the view model's LiveData and are stored as JSON in LanguageSp.
 * onPause cancels speech and ends any press.
 */
package com.alvolor.android.menu.module.voice

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.realtime.translator.R
import com.raltevo.simple.ActionDialog
import com.raltevo.simple.AppConfigSp
import com.raltevo.simple.AppContext
import com.raltevo.simple.BindingFragment
import com.raltevo.simple.DialogClickListener
import com.raltevo.simple.DownloadManager
import com.raltevo.simple.FragmentVoiceTranslationLayoutBinding
import com.raltevo.simple.JsonUtils
import com.raltevo.simple.LanguageSp
import com.raltevo.simple.LocaleUtils
import com.raltevo.simple.MediaPlayerManager
import com.raltevo.simple.PermissionChecker
import com.raltevo.simple.PermissionDecDialogFragment
import com.raltevo.simple.PermissionDialog
import com.raltevo.simple.RecordAudioPermissionLambda
import com.raltevo.simple.SimLangChoiceDialog
import com.raltevo.simple.SpeechCallback
import com.raltevo.simple.SpeechHandler
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.VoicePermissionCallback
import com.raltevo.simple.VoiceTransAdapter
import com.raltevo.simple.VoiceTransItemCallback
import com.raltevo.simple.VoiceTransLifecycleLambda
import com.raltevo.simple.VoiceTransLoader
import com.raltevo.simple.VoiceTransPopup
import com.raltevo.simple.VoiceTouchListener
import com.raltevo.simple.VoiceTranslationStarter
import com.raltevo.simple.VoiceTranslationViewModel
import com.raltevo.simple.YoudaoSpeechHandler
import com.raltevo.simple.loadLanguages
import com.raltevo.simple.voiceTranslateCoroutine
import kotlinx.coroutines.launch

/**
 * Voice translation: each side holds its language button to speak, the recogniser turns the speech
 * into text, and the translation is added as a row (left for the source side, right for the
 * target side) that is stored and read aloud.
 */
class VoiceTranslationFragment : BindingFragment<FragmentVoiceTranslationLayoutBinding>() {

    /**
     * Scoped to this fragment; speechCallback and the touch handler read the languages from it at
     * the moment of use.
     */
    val viewModel by viewModels<VoiceTranslationViewModel>()

    /**
     * Set in initView; notifyRow, stopPlayback and updateEmptyState do nothing through it while it
     * is null.
     */
    var adapter: VoiceTransAdapter? = null

    /** While the setting "Auto play result" is on, a new translation is read aloud as it arrives. */
    val autoPlay: Boolean
        get() = AppConfigSp.instance.getPreferences().getBoolean("key_is_auto_play", false)

    /** The row being read aloud; pos -1 when none. */
    var currentPlay = CurrentPlayBean(-1, null)

    /**
     * recordingMode equals this between presses, and speechCallback drops results while it does.
     */
    val idleMode = 0
    /** 1 while the source side speaks, 2 while the target side speaks. */
    var recordingMode = idleMode

    /** The source language; its label opens the source picker (DialogClickListener type 15). */
    val language: Language?
        get() = viewModel.srcLang.value

    /**
     * The last denied-permission dialog, kept so that a new one replaces it rather than stacking
     * on it.
     */
    private var permissionDialog: PermissionDialog? = null

    private val speechCallback = object : SpeechCallback {
        override fun onResult(context: String, translatedText: String, isFinal: Boolean) {
            // Only a final, non-blank result during a press is translated. Partial results, and
            // results arriving after resetState, are ignored.
            if (!isFinal || recordingMode == idleMode || context.isBlank()) return
            val isLeft = recordingMode == 1
            val source = if (isLeft) viewModel.srcLang.value else viewModel.targetLang.value
            // Mode 2 swaps the direction: with source en and target fr, a target-side press
            // translates fr into en and the row is not on the left.
            val target = if (isLeft) viewModel.targetLang.value else viewModel.srcLang.value
            if (source == null || target == null) return
            lifecycleScope.launch {
                voiceTranslateCoroutine(source.language, target.language, context, isLeft, viewModel)
            }
            // Clearing the mode right after launching means any further final result from the same
            // press is dropped.
            resetState()
        }

        override fun onAudioChunk() {}

        override fun onAsrStop() {}

        // An error also ends the press, so nothing later from it is translated.
        override fun onError(code: String, msg: String) {
            resetState()
        }
    }

    /**
     * Made on first use, with speechCallback receiving its results.
     */
    val recorder: SpeechHandler by lazy { YoudaoSpeechHandler(speechCallback) }

    override fun getLayoutId(): Int = R.layout.fragment_voice_translation_layout

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Saved languages, or English on both sides.
        val english = JsonUtils.toJson(Language("en", AppContext.getString(R.string.ts_yd_en)))
        // A missing preference falls back to the English JSON; the elvis also covers a null from
        // getString.
        viewModel.srcLang.value = JsonUtils.fromJson(
            LanguageSp.instance.getPreferences().getString("voice_source_language", english) ?: english,
            Language::class.java
        )
        viewModel.targetLang.value = JsonUtils.fromJson(
            LanguageSp.instance.getPreferences().getString("voice_target_language", english) ?: english,
            Language::class.java
        )
        // Each side's button and label show the same name. Observing with viewLifecycleOwner
        // removes the observer together with the view.
        viewModel.srcLang.observe(viewLifecycleOwner) {
            binding?.sourceButton?.text = it?.name
            binding?.sourceLabel?.text = it?.name
        }
        viewModel.targetLang.observe(viewLifecycleOwner) {
            binding?.targetButton?.text = it?.name
            binding?.targetLabel?.text = it?.name
        }
        // Tapping a side's language label opens its picker.
        binding?.sourceLabel?.setOnClickListener(DialogClickListener(this))
        // Nothing opens while the target language is still null; otherwise its picker starts at
        // the current code.
        binding?.targetLabel?.setOnClickListener { viewModel.targetLang.value?.let { updateLanguage(false, it.language) } }

        val voiceAdapter = VoiceTransAdapter(requireContext())
        voiceAdapter.listener = object : VoiceTransAdapter.VoiceItemListener {
            override fun onItemClick(position: Int, messageBean: VoiceTransBean?) {
                if (messageBean == null) return
                // currentPlay is set before the request so that stopPlayback can later reset this
                // row.
                currentPlay = CurrentPlayBean(position, messageBean)
                requestTts(messageBean)
            }

            override fun onItemLongClick(root: View, messageBean: VoiceTransBean, position: Int) {
                val popup = VoiceTransPopup(requireContext())
                // A fresh popup for each long press, dropped below the row, with the bean and
                // position passed to its callback.
                popup.setListener(VoiceTransItemCallback(messageBean, this@VoiceTranslationFragment, position))
                popup.showAsDropDown(root)
            }
        }
        adapter = voiceAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = voiceAdapter

        binding?.backButton?.setOnClickListener { activity?.finish() }
        // Clearing every row asks first; VoiceTranslationStarter then empties the list and table.
        view.findViewById<View>(R.id.clearButton)?.setOnClickListener {
            ActionDialog(requireContext(), getString(R.string.ts_translator_history_clear), VoiceTranslationStarter(this)).show()
        }
        binding?.swapButton?.setOnClickListener {
            val source = viewModel.srcLang.value
            // Both LiveData values change, so both observers relabel; saving after the swap stores
            // the new pair.
            viewModel.srcLang.value = viewModel.targetLang.value
            viewModel.targetLang.value = source
            saveLanguages()
        }
        // Holding a language button speaks in that language; the gate comes first.
        binding?.sourceButton?.setOnTouchListener(PressToTalk(1))
        // PressToTalk's argument becomes recordingMode: 1 on the source button, 2 on this target
        // button.
        binding?.targetButton?.setOnTouchListener(PressToTalk(2))

        lifecycleScope.launch { VoiceTransLifecycleLambda(this@VoiceTranslationFragment).run() }
        // Collected in the view's scope, so collection stops when the view is destroyed. A null
        // emission is skipped; any list replaces every row before the empty state is checked.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.history.collect { list ->
                if (list != null) {
                    voiceAdapter.messages.clear()
                    voiceAdapter.messages.addAll(list)
                    voiceAdapter.notifyDataSetChanged()
                    updateEmptyState(this@VoiceTranslationFragment)
                }
            }
        }
        lifecycleScope.launch { VoiceTransLoader(viewModel).load() }
        // The saved languages are checked against the server's language list (English when gone).
        lifecycleScope.launch { loadLanguages(viewModel, LocaleUtils.getSystemLanguageCode().lowercase()) }

        // Runs the record-audio permission step on open, the same step a press runs when the
        // permission is missing.
        RecordAudioPermissionLambda(this).invoke()
    }

    /**
     * Touch handler for one language button; mode is the recordingMode that a press sets.
     */
    private inner class PressToTalk(private val mode: Int) : View.OnTouchListener {
        private val gate = VoiceTouchListener(this@VoiceTranslationFragment)

        override fun onTouch(v: View, event: android.view.MotionEvent): Boolean {
            // When VoiceTouchListener consumes the event, nothing else here runs.
            if (gate.onTouch(v, event)) return true
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    // Without the record permission, a press only starts the permission step and
                    // nothing records.
                    if (!PermissionChecker.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                        RecordAudioPermissionLambda(this@VoiceTranslationFragment).invoke()
                        return true
                    }
                    // A missing language on either side ends the press before anything starts.
                    val source = viewModel.srcLang.value ?: return true
                    val target = viewModel.targetLang.value ?: return true
                    // Any reading aloud stops before listening begins.
                    stopPlayback()
                    activity?.let { recorder.start(it) }
                    // The mode is set before recognition starts so that its results are accepted.
                    recordingMode = mode
                    // The speaker's language goes first: with en and fr, mode 1 gives [en, fr] and
                    // mode 2 gives [fr, en].
                    recorder.setLanguages(
                        if (mode == 1) arrayOf(source.language, target.language)
                        else arrayOf(target.language, source.language)
                    )
                    recorder.startRecognition()
                }

                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                    // Release stops the recogniser only during a press; the mode itself is cleared
                    // later by speechCallback.
                    if (recordingMode != idleMode) {
                        recorder.stop()
                    }
                }
            }
            // Every event is consumed, so the button itself never handles the touch.
            return true
        }
    }

    /**
     * Starts the recogniser for the hosting activity without setting languages or a recordingMode,
     * so speechCallback ignores its results until a press sets a mode.
     */
    fun startRecording(fragment: Fragment) {
        val activity = activity ?: return
        recorder.start(activity)
    }

    /**
     * Requests the record permission from the given dialog; the callback gets type 1.
     */
    fun onPermissionDialogShown(dialog: PermissionDecDialogFragment) {
        PermissionChecker(dialog)
            .permission(Manifest.permission.RECORD_AUDIO)
            .request(VoicePermissionCallback(this, dialog, 1))
    }

    /**
     * Same flow for storage, with type 0 and the given fragment as requester.
     */
    fun requestStoragePermission(fragment: Fragment) {
        PermissionChecker(fragment)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(VoicePermissionCallback(this, fragment, 0))
    }

    fun showPermissionDeniedDialog(permissionType: String, fragment: Fragment?) {
        // Any dialog already shown is dismissed before the new one is built.
        if (permissionDialog?.isShowing == true) {
            permissionDialog?.dismiss()
        }
        val context = context ?: return
        permissionDialog = PermissionDialog(context).apply {
            setListener(object : PermissionDialog.Listener {
                // Confirm and cancel act the same. The PermissionDecDialogFragment closes if it is
                // the caller, then this dialog closes, then the whole activity finishes.
                override fun onConfirm() {
                    if (fragment is PermissionDecDialogFragment) fragment.dismiss()
                    dismiss()
                    activity?.finish()
                }

                override fun onCancel() {
                    if (fragment is PermissionDecDialogFragment) fragment.dismiss()
                    dismiss()
                    activity?.finish()
                }
            })
            show()
            // Title and text are set after show. Any type other than exactly "RECORD_AUDIO" gets
            // the storage wording.
            setContentTitle(
                getString(if (permissionType == "RECORD_AUDIO") R.string.ts_record_perm_title else R.string.ts_store_perm_title)
            )
            setContent(
                getString(if (permissionType == "RECORD_AUDIO") R.string.ts_record_perm_info else R.string.ts_store_perm_info)
            )
        }
    }

    /**
     * Reads the row's translation aloud: the speech audio is made (or taken from the cache) and
     * played, if the row still waits for it. The row shows loading, then playing, then idle.
     */
    fun requestTts(bean: VoiceTransBean) {
        val context = context ?: return
        TtsUploadManager.speak(context, bean.dstCode, bean.dstContent, object : TtsUploadManager.TtsUploadListener {
            override fun onSuccess(text: String?, path: String?) {
                // A row that is no longer pending, or a result with no file path, is not played.
                if (!bean.isPendPlay || path == null) return
                bean.isDowning = false
                bean.isPendPlay = false
                bean.isPlaying = true
                notifyRow(bean)
                // Completion and error both go to stopPlayback, which resets currentPlay's row.
                MediaPlayerManager.instance.play(this@VoiceTranslationFragment.context, path, object : DownloadManager.DownloadListener {
                    override fun onCompletion() = stopPlayback()

                    override fun onError() = stopPlayback()
                })
            }

            override fun onFailure(text: String?, path: String?) {
                // A failure clears the loading flags but leaves currentPlay as it is.
                bean.isDowning = false
                bean.isPendPlay = false
                notifyRow(bean)
            }
        })
    }

    private fun notifyRow(bean: VoiceTransBean) {
        // indexOf finds the row by equality. A row no longer in the list, or a missing adapter,
        // gives -1 and no refresh.
        val pos = adapter?.messages?.indexOf(bean) ?: -1
        if (pos >= 0) adapter?.notifyItemChanged(pos)
    }

    fun stopPlayback() {
        // The player is released first. Then the current row's flags are cleared and the row is
        // redrawn at its stored position; finally currentPlay is set to none.
        MediaPlayerManager.instance.release()
        val bean = currentPlay.data
        if (bean != null) {
            bean.isPlaying = false
            bean.isDowning = false
            bean.isPendPlay = false
            if (currentPlay.pos >= 0) adapter?.notifyItemChanged(currentPlay.pos)
        }
        currentPlay = CurrentPlayBean(-1, null)
    }

    /** Ends a press that is still listening, without a result. */
    fun resetState() {
        recordingMode = idleMode
    }

    fun resetVoiceInput() {
        // The recogniser is stopped only mid-press; the mode and playback are reset in any case.
        if (recordingMode != idleMode) {
            recorder.stop()
        }
        resetState()
        stopPlayback()
    }

    /**
     * Opens the picker for one side (source 1900, target 1901; [code] is that side's current
     * language); the picked language replaces that side and both are saved.
     */
    fun updateLanguage(isSource: Boolean, code: String) {
        val picker = SimLangChoiceDialog()
        picker.arguments = Bundle().apply {
            putInt("lang_mode", if (isSource) 1900 else 1901)
            putString("from_page", "from_page_voice")
        }
        picker.listener = object : SimLangChoiceDialog.OnLanguageSelectedListener {
            override fun onLanguageSelected(isSelected: Boolean, language: Language) {
                // The listener ignores isSelected and always replaces the chosen side, then saves
                // both sides.
                if (isSource) viewModel.srcLang.value = language else viewModel.targetLang.value = language
                saveLanguages()
            }
        }
        picker.showDialog(childFragmentManager, code, null)
    }

    /** Keeps both sides' languages for the next time the page opens. */
    private fun saveLanguages() {
        // Both sides are written every time, whichever one changed.
        LanguageSp.instance.putString("voice_source_language", JsonUtils.toJson(viewModel.srcLang.value))
        LanguageSp.instance.putString("voice_target_language", JsonUtils.toJson(viewModel.targetLang.value))
    }

    override fun onPause() {
        super.onPause()
        // Pending speech requests are cancelled before the press and playback are reset.
        TtsUploadManager.cancelAll()
        resetVoiceInput()
    }

    override fun onDestroyView() {
        // Touching the lazy recorder here creates it if no press ever did.
        recorder.onDestroy()
        super.onDestroyView()
    }

    companion object {
        /** The list shows only when it has rows. */
        @JvmStatic
        fun updateEmptyState(fragment: VoiceTranslationFragment) {
            val count = fragment.adapter?.messages?.size ?: 0
            // INVISIBLE keeps the list's space in the layout; a null adapter counts as zero rows.
            fragment.binding?.recyclerView?.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
        }
    }
}
