/*
 * Runs a live speech-translation screen that streams recognised text and its translation into two
 * views and commits each finished segment as a row in a list. On view creation it restores the
 * source and target languages, narrows them to a supported list with English as fallback, saves
 * them back, and asks for the record permission. The integer `state` drives everything: only in
 * state 2 do streamed results update the screen, `updateViewState` sets visibility per state, and
 * the inner adapter changes each row's look by reading the same field. Pausing while recording
 * stops recognition and flags it so resuming restarts it. Each committed row counts against a free
 * quota for non-VIP users, and an empty quota stops the recording.
 */
package com.alvolor.android.menu.module.simultaneous

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import com.raltevo.simple.AnalyticsReporter
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppScope
import com.raltevo.simple.BindingFragment
import com.raltevo.simple.DelegatingCallback
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.ItemClickListener
import com.raltevo.simple.ItemLongClickListener
import com.raltevo.simple.JsonUtils
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.LanguageSelectorHolder
import com.raltevo.simple.LocaleUtils
import com.raltevo.simple.PermissionChecker
import com.raltevo.simple.PermissionDecDialogFragment
import com.raltevo.simple.PermissionDialog
import com.raltevo.simple.PermissionResultHandler
import com.raltevo.simple.LanguageSp
import com.raltevo.simple.RequestSetup
import com.raltevo.simple.SimLangChoiceDialog
import com.raltevo.simple.SimulClickListener
import com.raltevo.simple.SimultaneousClickListener
import com.raltevo.simple.SpeechCallback
import com.raltevo.simple.SpeechHandler
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.ToggleClickListener
import com.raltevo.simple.TranslationViewModel
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.YoudaoSpeechHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * All screen state lives in this fragment's fields; the inner adapter reads `state` when binding,
 * so a change of state reaches existing rows only after a notify call.
 */
class SimultaneousTranslationFragment : BindingFragment<LanguageSelectorHolder>() {
    val TAG = "SimultaneousTranslationFragment"

    val viewModel by viewModels<TranslationViewModel>()

    /**
     * Only 2 lets streamed results through; `stopRecording` and `onPause` bring 2 back to 1.
     */
    var state = 1 // 1 prepare 2 recording  3 select

    /**
     * Set by the start-language observer, which may pass null, and by the picker listener.
     */
    var sourceLanguage: Language? = null
    /**
     * Unlike the source, a null from the target observer leaves the previous value in place, so
     * this keeps English until a real language arrives.
     */
    var targetLanguage: Language = Language(
        "en",
        AppContext.getString(R.string.ts_yd_en)
    )

    var permissionDialog: PermissionDialog? = null

    /**
     * Set only by `onPause`, when it stopped a running recording; `onResume` clears it after one
     * use.
     */
    var resumeRecording: Boolean = false

    /**
     * Base for the duration sent to analytics, which is the elapsed milliseconds divided by 100.
     */
    var startTimeMillis: Long = 0L

    /**
     * The one in-progress segment, changed in place by each streamed result and blanked in state
     * 1; `addEntry` builds a new entity from its strings, so a committed row does not change when
     * this object does.
     */
    val currentEntity: SimulVoiceEntity = SimulVoiceEntity("", "")

    /**
     * Scanned by `getSelectedText`; this list is separate from `adapter.entities`, which holds the
     * rows on screen.
     */
    val voiceEntities: MutableList<SimulVoiceEntity> = ArrayList()

    val speechCallback = object : SpeechCallback {

        // Remembers whether the previous result was final, so the next result knows the text in
        // `currentEntity` is complete and must be committed first.
        private var completeCurrent = false

        override fun onResult(sourceText: String, translatedText: String, finished: Boolean) {
            // stream
            if (state == 2) {
                // A final result followed by another result means a new segment has begun. For
                // results (a,false), (ab,true), (c,false) in state 2, the third call adds the row
                // "ab" and then shows "c".
                if (completeCurrent) {
                    addEntry(currentEntity.srcContent, currentEntity.dstContent)
                }

                currentEntity.srcContent = sourceText
                currentEntity.dstContent = translatedText

                // The live views show the segment being spoken; committed segments appear only in
                // the list.
                binding?.sourceView?.text = currentEntity.srcContent
                binding?.targetView?.text = currentEntity.dstContent

                val srcContent = currentEntity.srcContent
                if (srcContent != null && translatedText != null) {
                    // Sent on every streamed update, not only final ones, with code 1 (onError
                    // uses 0). 2500 ms after `startTimeMillis` gives a duration of 25.0.
                    AnalyticsReporter.reportSpeechTranslate(
                        1,
                        (System.currentTimeMillis() - startTimeMillis) / 100.0,
                        srcContent,
                        LanguageSp.instance.getSourceLanguage(),
                        translatedText,
                        LanguageSp.instance.getTargetLanguage(),
                    )
                }
            }
            // Set even outside state 2. A final result that arrives while not recording still
            // makes the next state-2 result commit `currentEntity`, which `addEntry` skips if it
            // is blank.
            completeCurrent = finished
        }

        override fun onAudioChunk() {

        }

        override fun onError(code: String, msg: String) {
            // Only reports the failure with empty texts; it neither changes `state` nor stops the
            // recorder.
            AnalyticsReporter.reportSpeechTranslate(
                0,
                (System.currentTimeMillis() - startTimeMillis) / 100.0,
                "",
                LanguageSp.instance.getSourceLanguage(),
                "",
                LanguageSp.instance.getTargetLanguage(),
            )
        }

        override fun onAsrStop() {

        }
    }

    /**
     * Created on first use with this fragment's callback; `onDestroyView` touches it, so it is
     * created there if nothing used it before.
     */
    val recorder: SpeechHandler by lazy { YoudaoSpeechHandler(speechCallback) }

    val adapter by lazy { TranslationAdapter() }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_simultaneous_translation_layout

    /**
     * Observers are registered before the LiveData values are set below. Once the view lifecycle
     * is active they receive only the latest value, which is the resolved language.
     */
    override fun initView(
        view: View, savedInstanceState: Bundle?
    ) {
        view.let {

            viewModel.startLiveData.observe(viewLifecycleOwner) { language ->
                sourceLanguage = language
                binding?.sourceLabel?.text = language?.name
            }

            viewModel.targetLiveData.observe(viewLifecycleOwner) { language ->
                if (language != null) {
                    targetLanguage = language
                }
                binding?.targetLabel?.text = language?.name
            }

            // Initial source language: saved one, else derived from the system language
            var systemCode = LocaleUtils.getSystemLanguageCode()
            val savedSource = LanguageSp.instance.getSourceLanguage()
            val source: Language? = if (savedSource.isEmpty()) {
                var name = AppContext.getString(R.string.ts_main_text_check_language)
                // The `startsWith` test is case-sensitive but the zh-twn test is not. "zh-CN"
                // becomes "zh-CHS" with the simplified name, "zh-TWN" in any case becomes
                // "zh-TWN", and any other code keeps the system code with the generic
                // check-language name.
                if (systemCode.startsWith("zh") && systemCode.lowercase(Locale.ROOT) != "zh-twn") {
                    name = AppContext.getString(R.string.ts_yd_zh_chs)
                    systemCode = "zh-CHS"
                } else if (systemCode.lowercase(Locale.ROOT) == "zh-twn") {
                    name = AppContext.getString(R.string.ts_yd_zh_twn)
                    systemCode = "zh-TWN"
                }
                Language(systemCode, name)
            } else {
                // A stored source is used as saved. The target is always read from storage and has
                // no system-language default.
                JsonUtils.fromJson(savedSource, Language::class.java)
            }
            viewModel.startLiveData.value = source
            viewModel.targetLiveData.value =
                JsonUtils.fromJson(LanguageSp.instance.getTargetLanguage(), Language::class.java)

            // Replace the languages with the supported ones, falling back to English
            val languages = LanguageRepository.simVoiceLanguages
            val sourceValue = viewModel.startLiveData.value
            val targetValue = viewModel.targetLiveData.value
            // A name-less English Language is the lookup key; Language equality ignores the name.
            val englishIndex = languages.indexOf(Language("en", ""))
            // A null or unsupported language gives -1, so the English entry replaces it. If
            // English is also missing, the value is left unchanged.
            val sourceIndex = languages.indexOf(sourceValue)
            if (sourceIndex != -1) {
                viewModel.startLiveData.value = languages[sourceIndex]
            } else if (englishIndex != -1) {
                viewModel.startLiveData.value = languages[englishIndex]
            }
            val targetIndex = languages.indexOf(targetValue)
            if (targetIndex != -1) {
                viewModel.targetLiveData.value = languages[targetIndex]
            } else if (englishIndex != -1) {
                viewModel.targetLiveData.value = languages[englishIndex]
            }
            // Saves the resolved pair under the keys that `updateLanguageLabel` also writes, so
            // the next launch finds supported languages.
            LanguageSp.instance.putString(
                "sim_source_language", JsonUtils.toJson(viewModel.startLiveData.value)
            )
            LanguageSp.instance.putString(
                "sim_target_language", JsonUtils.toJson(viewModel.targetLiveData.value)
            )

            // Any exception thrown by the request goes through the coroutine exception handler to
            // `onError`, which shows a toast. The coroutine belongs to `lifecycleScope`, so it is
            // dropped with the fragment.
            val request = RequestSetup<Any?>()
            request.onRequest = {
                requestRecordPermission(this@SimultaneousTranslationFragment)
            }
            request.onError = {
                ToastUtils.show(R.string.ts_permission_error)
            }
            lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
                request.onError?.invoke(throwable)
            }) {
                // The permission request touches fragment and UI APIs, so it is forced onto the
                // main thread.
                withContext(Dispatchers.Main) {
                    request.onRequest?.invoke()
                }
            }

            binding?.insetsView?.let { insetsView ->
                ViewCompat.setOnApplyWindowInsetsListener(insetsView, DelegatingCallback(insetsView, this))
            }

            // Every new view starts in the prepare state with no pending resume, whatever the
            // previous view was doing.
            state = 1
            resumeRecording = false

            binding?.recyclerView?.let { itView ->
                val linearLayoutManager = LinearLayoutManager(context)
                itView.layoutManager = linearLayoutManager
                itView.adapter = adapter
            }

            // The three listener classes are each shared by several views, told apart by the
            // integer passed with the fragment.
            binding?.backButton?.setOnClickListener(
                ToggleClickListener(
                    this@SimultaneousTranslationFragment, 0
                )
            )

            binding?.lottieView?.setOnClickListener(
                SimultaneousClickListener(
                    this@SimultaneousTranslationFragment, 0
                )
            )

            binding?.micButton?.setOnClickListener(
                SimulClickListener(
                    this@SimultaneousTranslationFragment, 0
                )
            )

            binding?.titleView?.setOnClickListener(
                ToggleClickListener(
                    this@SimultaneousTranslationFragment, 1
                )
            )

            binding?.controlBar?.sourceButton?.setOnClickListener(
                SimultaneousClickListener(
                    this@SimultaneousTranslationFragment, 1
                )
            )

            binding?.controlBar?.swapButton?.setOnClickListener(
                SimulClickListener(
                    this@SimultaneousTranslationFragment, 1
                )
            )

            binding?.controlBar?.targetButton?.setOnClickListener(
                ToggleClickListener(
                    this@SimultaneousTranslationFragment, 2
                )
            )

            binding?.sourceLabel?.setOnClickListener(
                SimultaneousClickListener(
                    this@SimultaneousTranslationFragment, 2
                )
            )

            binding?.targetLabel?.setOnClickListener(
                SimulClickListener(
                    this@SimultaneousTranslationFragment, 2
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()

        // Recognition is stopped rather than left running in the background, and the flag lets
        // `onResume` restart it.
        if (state == 2) { // 正在录制
            stopRecording()
            resumeRecording = true
        } else {
            resumeRecording = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeRecording) {
            // Restarts only if nothing moved the state off 1 in between. The flag is cleared
            // either way, so one pause and resume restarts at most once. This path calls
            // `startRecognition`, while `checkStoragePermission` calls `start` with the activity.
            if (state == 1) {
                recorder.startRecognition()
                state = 2
            }
            resumeRecording = false
        }
    }

    override fun onDestroyView() {
        // Releases the recorder before the base class tears down the view and binding.
        recorder.onDestroy()
        super.onDestroyView()
    }

    /**
     * The handler gets request code 0 here and 1 in `requestRecordPermission`; it receives both
     * this fragment and the fragment that asked.
     */
    fun requestStoragePermission(fragment: Fragment) {
        PermissionChecker(fragment)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(PermissionResultHandler(this, fragment, 0))
    }

    fun addEntry(srcContent: String?, dstContent: String?) {
        // A blank or null source adds no row and costs no free use.
        if (srcContent == null || srcContent.trim().isEmpty()) return

        if (!VipPreferences.instance.isVip() ) {
            // The used count goes up before the remaining count is read, so the toast already
            // reflects this entry.
            FeatureFlags.getInstance().incrementFreeUsedCount()
            val count = FeatureFlags.getInstance().remainingFreeCount()

            if (count > 0) {
                ToastUtils.show(
                    AppContext.context.getString(R.string.ts_free_remainder_count, count)
                )
            } else {
                ToastUtils.show(AppContext.getString(R.string.str_free_count_finish))
            }
        }

        val entity = SimulVoiceEntity(srcContent, dstContent, false)
        adapter.entities.add(entity)
        // The new entity is the last element, so the inserted range starts at `size - 1` with one
        // item; the list then scrolls to it.
        adapter.notifyItemRangeInserted(adapter.entities.size - 1, 1)

        binding?.recyclerView?.scrollToPosition(adapter.entities.size - 1)

        // This check runs for every user, not only inside the non-VIP branch.
        if (FeatureFlags.getInstance().remainingFreeCount() <= 0) {
            binding?.lottieView?.let { lottieView ->
                // 停止动画
                if (lottieView.isAnimating) {
                    lottieView.cancelAnimation()
                    lottieView.setAnimation("lottie_voice_xx.json")
                    lottieView.progress = 0f
                    stopRecording()
                    updateViewState()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateViewState() {
        // Each branch ends with a full notify because every row's icon and colours depend on
        // `state`.
        when (state) {
            1 -> {
                binding?.group1?.visibility = View.VISIBLE
                binding?.group2?.visibility = View.INVISIBLE
                binding?.container?.visibility = View.GONE
                binding?.titleView?.visibility = View.GONE
                binding?.hintView?.visibility =
                    if (adapter.entities.size == 0) View.VISIBLE else View.GONE
                binding?.sourceView?.text = ""
                binding?.targetView?.text = ""

                // Clears the live segment so the next recording does not commit or show leftover
                // text.
                currentEntity.srcContent = ""
                currentEntity.dstContent = ""

                adapter.notifyDataSetChanged()
            }

            2 -> {
                binding?.group1?.visibility = View.GONE
                binding?.group2?.visibility = View.VISIBLE
                binding?.hintView?.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }

            3 -> {
                // Only adds the container and title; the group visibility is left as the previous
                // state set it.
                binding?.container?.visibility = View.VISIBLE
                binding?.titleView?.visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
            }
        }
    }

    // Stops the recording if it is running
    fun stopRecording() {
        // Calling this when not recording does nothing. It never refreshes the views, so callers
        // that need the layout to change call `updateViewState` themselves.
        if (state == 2) {
            // Stop the recording using the recognizer
            recorder.stop()
            // Back to the prepare state
            state = 1
        }
    }

    fun requestRecordPermission(fragment: Fragment) {
        PermissionChecker(fragment)
            .permission(Manifest.permission.RECORD_AUDIO)
            .request(PermissionResultHandler(this, fragment, 1))
    }

    /**
     * Decides what to do on the main thread. If `fragment` is already the explanation dialog, it
     * relabels it and requests the permission through it. If the permission is held, it starts the
     * recorder. Otherwise it shows a new explanation dialog and requests the permission only once
     * that dialog reports it is shown.
     */
    fun checkStoragePermission(fragment: Fragment) {
        val request = RequestSetup<Any?>()
        request.onRequest = {
            if (fragment is PermissionDecDialogFragment) {
                fragment.updateTexts(
                    R.string.ts_permission_storage_tag,
                    R.string.ts_permission_storage_dec
                )
                AppScope.scope.launch(AppScope.context + Dispatchers.Main) {
                    requestStoragePermission(fragment)
                }
            } else if (PermissionChecker.hasPermission(
                    fragment.context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // With no attached activity nothing starts and no error is shown.
                activity?.let { recorder.start(it) }
            } else {
                val decDialog = PermissionDecDialogFragment.newInstance(
                    R.string.ts_permission_storage_tag,
                    R.string.ts_permission_storage_dec
                )
                decDialog.showWithListener(
                    childFragmentManager,
                    object : PermissionDecDialogFragment.OnDialogShownListener {
                        override fun onDialogShown(dialog: PermissionDecDialogFragment) {
                            AppScope.scope.launch(AppScope.context + Dispatchers.Main) {
                                // Passes the dialog itself as the requesting fragment, so later
                                // handling can recognise and dismiss it.
                                requestStoragePermission(dialog)
                            }
                        }
                    }
                )
            }
        }
        request.onError = {
            ToastUtils.show(R.string.ts_permission_error)
        }
        lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
            request.onError?.invoke(throwable)
        }) {
            withContext(Dispatchers.Main) {
                request.onRequest?.invoke()
            }
        }
    }

    /**
     * Updates only the label and stored value. The LiveData and the running recorder are not told.
     */
    fun updateLanguageLabel(isSource: Boolean, language: Language) {
        if (isSource) {
            binding?.sourceLabel?.text = language.name
            LanguageSp.instance.putString(
                "sim_source_language", JsonUtils.toJson(
                    language
                )
            )
        } else {
            binding?.targetLabel?.text = language.name
            LanguageSp.instance.putString(
                "sim_target_language", JsonUtils.toJson(
                    language
                )
            )
        }
    }

    fun showPermissionDialog(permissionType: String, fragment: Fragment?) {
        // Any dialog still showing is dismissed before the field is replaced, so only one stays on
        // screen.
        if (permissionDialog?.isShowing == true) {
            permissionDialog?.dismiss()
        }

        // Without a context no dialog is built and the field keeps its previous dialog.
        context?.let { context ->
            permissionDialog = PermissionDialog(context).apply {
                setListener(object : PermissionDialog.Listener {
                    override fun onConfirm() {
                        if (fragment is PermissionDecDialogFragment) {
                            fragment.dismiss()
                        }
                        // Confirm also passes the context to `AppContext.finish`; both buttons end
                        // by finishing the activity.
                        this@SimultaneousTranslationFragment.context?.let { AppContext.finish(it) }
                        activity?.finish()
                    }

                    override fun onCancel() {
                        if (fragment is PermissionDecDialogFragment) {
                            fragment.dismiss()
                        }

                        activity?.finish()
                    }
                })
                show()
                // Any permission type other than exactly "RECORD_AUDIO" gets the storage texts;
                // title and text are set after `show()`.
                setContentTitle(
                    getString(
                        if (permissionType == "RECORD_AUDIO") R.string.ts_record_perm_title else R.string.ts_store_perm_title
                    )
                )
                setContent(
                    getString(
                        if (permissionType == "RECORD_AUDIO") R.string.ts_record_perm_info else R.string.ts_store_perm_info
                    )
                )
            }
        }
    }

    fun showLanguagePicker(isSource: Boolean, fragmentName: String) {
        val pt = SimLangChoiceDialog()
        val bundle = Bundle()

        // The mode value tells the dialog which side it is choosing for, and "from_page" names
        // this screen.
        val mode = if (isSource) {
            1900
        } else {
            1901
        }
        bundle.putInt("lang_mode", mode)
        bundle.putString("from_page", "from_page_sim_voice")
        pt.arguments = bundle

        // Define the listener for language selection
        pt.listener = object : SimLangChoiceDialog.OnLanguageSelectedListener {
            // `isSwap` is ignored; the chosen language replaces only the side this picker was
            // opened for.
            override fun onLanguageSelected(isSwap: Boolean, bean: Language) {
                if (isSource) {
                    sourceLanguage = bean
                } else {
                    targetLanguage = bean
                }
                updateLanguageLabel(isSource, bean)
            }
        }

        // Display the language picker dialog
        pt.showDialog(childFragmentManager, fragmentName, null)
    }

    /**
     * Each selected entry adds source, newline, translation, newline: two selected entries give
     * four lines, and none gives an empty string.
     */
    fun getSelectedText(): String {
        val selectedText = StringBuffer()
        voiceEntities.forEach {
            if (it.isSelect) {
                selectedText.append(it.srcContent).append("\n").append(it.dstContent).append("\n")
            }
        }
        return selectedText.toString()
    }

    inner class TranslationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sourceText: AppCompatTextView = view.findViewById(R.id.tv_sim_src_view)
        val targetText: AppCompatTextView = view.findViewById(R.id.tv_sim_dst_view)

        val stateIcon: AppCompatImageView = view.findViewById(R.id.view_state)
    }

    /**
     * Keeps its own `entities` list. New rows come only through `addEntry`, which notifies the
     * insertion itself.
     */
    inner class TranslationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val entities: MutableList<SimulVoiceEntity> = ArrayList()

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_sim_layout, parent, false)
            return TranslationViewHolder(view)
        }

        override fun getItemCount(): Int {
            return entities.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as TranslationViewHolder
            val entity = entities[position]

            // The selection icon is shown only in state 3 and mirrors `isSelect`; other states
            // hide it and clear its selected flag so recycled views don't keep it.
            if (state == 3) {
                holder.stateIcon.visibility = View.VISIBLE
                holder.stateIcon.isSelected = entity.isSelect
            } else {
                holder.stateIcon.visibility = View.GONE
                holder.stateIcon.isSelected = false
            }

            // While recording, both texts use the same colour. Otherwise the source and
            // translation get different colours, the translation in black.
            if (state == 2) {
                holder.sourceText.setTextColor(Color.parseColor("#b3b3b3"))
                holder.targetText.setTextColor(Color.parseColor("#b3b3b3"))
            } else {
                holder.sourceText.setTextColor(Color.parseColor("#808080"))
                holder.targetText.setTextColor(Color.BLACK)
            }

            holder.sourceText.text = entity.srcContent
            holder.targetText.text = entity.dstContent
            // Listeners are rebound on each bind so a recycled holder acts on the entity it now
            // shows.
            holder.itemView.setOnClickListener(
                ItemClickListener(
                    this@SimultaneousTranslationFragment, holder, entity
                )
            )
            holder.itemView.setOnLongClickListener(
                ItemLongClickListener(
                    this@SimultaneousTranslationFragment,
                )
            )
        }
    }
}
