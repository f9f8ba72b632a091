/*
 * Runs document translation in two modes chosen by the host activity's intent. In list mode it
 * shows saved records from viewModel.historyList, reloaded on each resume through
 * DocHistoryLoader, and opens the system picker limited to MIME_TYPES; a non-null
 * viewModel.fileInfo is cleared and passed to FileSelectedAction. When the intent carries a bundle
 * under Boot.IntentKey on a fresh start, translateDocument uploads the file, polls for the result,
 * saves a DocumentTransHistoryBean and opens DocTransResultActivity, finishing the host activity.
 * Both language fields start as English to Chinese and are looked up in the code arrays by the
 * index getters.
 */
package com.alvolor.android.menu.module.document

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.bean.SAFFileInfo
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.realtime.translator.R
import com.raltevo.simple.AppContext
import com.raltevo.simple.BindingFragment
import com.raltevo.simple.Boot
import com.raltevo.simple.CallbackDispatcher
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.DocHistoryLoader
import com.raltevo.simple.DocLanguageSelectedLambda
import com.raltevo.simple.DocTransHistoryAdapter
import com.raltevo.simple.DocumentBinding
import com.raltevo.simple.DocumentClickHandler
import com.raltevo.simple.DocumentHistoryClickListener
import com.raltevo.simple.DocumentPopupAction
import com.raltevo.simple.DocumentTransViewModel
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.FileSelectedAction
import com.raltevo.simple.LanguageApi
import com.raltevo.simple.LanguageSelectedAction
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.ResultState
import com.raltevo.simple.SaveDocumentHistory
import com.raltevo.simple.ServiceLocator
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.UriRequestBody
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.VoicePopupWindow
import com.raltevo.simple.setOnDebouncedClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType

/**
 * Document translation. Without extras it lists the translated documents and picks a new file
 * (checked by SafFileLoader); started with a picked file's bundle (Boot.IntentKey, see
 * FileSelectedAction) it uploads the file, waits for the translation, saves the record and opens
 * the result.
 */
class DocumentTransFragment : BindingFragment<DocumentBinding>() {

    val viewModel by viewModels<DocumentTransViewModel>()

    var pendingFile: SAFFileInfo? = null
    var loadingRecords = false
    var loadingDialog: LoadingDialog? = null
    var animationPlayed = false
    var adapter: DocTransHistoryAdapter? = null
    var popupWindow: VoicePopupWindow? = null

    /** The document's language (languageView) and the language it is translated into (languageName). */
    var selectedLanguage = Language(SRC_LANG_CODES[1], AppContext.getString(R.string.ts_yd_doc_en))
    var targetLanguage = Language(TGT_LANG_CODES[0], AppContext.getString(R.string.ts_yd_doc_zh))

    /**
     * indexOf gives -1 for a code missing from the array and coerceAtLeast(0) turns that into the
     * first entry, so an unknown code such as fr gives 0.
     */
    val srcLangIndex: Int get() = SRC_LANG_CODES.indexOf(selectedLanguage.language).coerceAtLeast(0)
    val tgtLangIndex: Int get() = TGT_LANG_CODES.indexOf(targetLanguage.language).coerceAtLeast(0)

    /** The system file picker; its result goes through CallbackDispatcher kind 6. */
    val filePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered in a property initializer, so it exists before the fragment is created, as
        // registerForActivityResult requires.
        CallbackDispatcher(this).onActivityResult(it)
    }

    override fun getLayoutId(): Int = R.layout.fragment_document_translation_layout

    override fun initView(view: View, savedInstanceState: Bundle?) {
        loadingDialog = LoadingDialog(requireContext())
        binding?.languageView?.text = selectedLanguage.name
        binding?.languageName?.text = targetLanguage.name

        val recordAdapter = DocTransHistoryAdapter(requireContext())
        // Item clicks go to DocumentPopupAction through a bound function reference.
        recordAdapter.onItemClickListener = DocumentPopupAction(this)::invoke
        adapter = recordAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = recordAdapter

        binding?.backButton?.setOnClickListener(DocumentClickHandler(this, 0))
        binding?.languageName?.setOnClickListener(DocumentClickHandler(this, 1))
        binding?.languageView?.setOnClickListener(ClickHandler(this))
        binding?.selectButton?.setOnClickListener { openFilePicker() }
        binding?.historyButton?.setOnDebouncedClickListener(block = DocumentHistoryClickListener(this))

        val selected = FileSelectedAction(this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fileInfo.collect { info ->
                if (info != null) {
                    viewModel.fileInfo.value = null
                    selected.invoke(info)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.historyList.collect { list ->
                if (list != null) {
                    recordAdapter.setItems(list)
                    binding?.emptyLayout?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        val args = activity?.intent?.getBundleExtra(Boot.IntentKey)
        // The savedInstanceState check keeps a recreated fragment from uploading the same intent's
        // file again.
        if (args != null && savedInstanceState == null) {
            translateDocument(args)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so records saved while the page was hidden appear on return.
        lifecycleScope.launch { DocHistoryLoader(viewModel).load() }
    }

    fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES)
        filePicker.launch(intent)
    }

    /** isSource picks the document's language, else the target language; code is the current one. */
    fun openLanguageSelect(isSource: Boolean, code: String) {
        // Does nothing when the fragment is not attached.
        val context = context ?: return
        val codes = if (isSource) SRC_LANG_CODES else TGT_LANG_CODES
        // Labels come from two resources only: en gets ts_yd_doc_en, every other code
        // ts_yd_doc_zh.
        val languages = codes.map { Language(it, AppContext.getString(if (it == "en") R.string.ts_yd_doc_en else R.string.ts_yd_doc_zh)) }
        // The current code is preselected; an unknown code gives index -1, which leaves nothing
        // checked. A source choice goes to DocLanguageSelectedLambda, a target choice to
        // LanguageSelectedAction.
        AlertDialog.Builder(context)
            .setSingleChoiceItems(languages.map { it.name }.toTypedArray(), codes.indexOf(code)) { dialog, which ->
                if (isSource) DocLanguageSelectedLambda(this).invoke(languages[which])
                else LanguageSelectedAction(this).invoke(languages[which])
                dialog.dismiss()
            }
            .show()
    }

    /** Uploads the picked file, polls for its translation, saves the record and opens the result. */
    private fun translateDocument(args: Bundle) {
        // Without a uri nothing happens and no loading view shows; a missing from or to falls back
        // to the first code of its array.
        val uri = BundleCompat.getParcelable(args, "uri", Uri::class.java) ?: return
        val fileName = args.getString("file_name").orEmpty()
        val from = args.getString("from") ?: SRC_LANG_CODES[0]
        val to = args.getString("to") ?: TGT_LANG_CODES[0]
        val context = requireContext()
        binding?.loadingLayout?.visibility = View.VISIBLE
        ToastUtils.show(R.string.ts_doc_translating)
        lifecycleScope.launch {
            val api = ServiceLocator.getInstance().getRetrofit().create(LanguageApi::class.java)
            val body = UriRequestBody(-1L, "application/octet-stream".toMediaType(), context.contentResolver, uri)
            // A non-Success state, a missing body or a missing result leaves started null, which
            // ends in the failure toast.
            val started = (api.translateDocument(from, to, fileName, body) as? ResultState.Success)?.body()?.result
            val flowNumber = started?.flowNumber
            var content: String? = null
            if (started != null && started.errorCode == 0 && flowNumber != null) {
                // The translation is ready when the result query answers errorCode 0.
                for (attempt in 0 until POLL_TIMES) {
                    val result = (api.getDocumentResult(flowNumber) as? ResultState.Success)?.body()?.result
                    if (result != null && result.errorCode == 0) {
                        content = result.content
                        break
                    }
                    delay(POLL_INTERVAL)
                }
            }
            binding?.loadingLayout?.visibility = View.GONE
            // content stays null when the upload failed or no poll answered errorCode 0 in time;
            // both cases get the same toast.
            if (content == null || flowNumber == null) {
                ToastUtils.show(R.string.ts_doc_translate_failed)
                return@launch
            }
            // Only non-VIP users use up a free translation, and only after one succeeds.
            if (!VipPreferences.instance.isVip()) {
                FeatureFlags.getInstance().incrementFreeUsedCount()
            }
            // NO_WRAP keeps the base64 text on one line, so the whole result is a single data URL.
            val dstContent = "data:text/plain;charset=utf-8;base64," +
                Base64.encodeToString(content.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            // report.pdf translated to en gives report_en.txt; a name without a dot is kept whole,
            // so notes gives notes_en.txt, and an empty name gives _en.txt.
            val dstFilename = fileName.substringBeforeLast('.') + "_" + to + ".txt"
            // The translated text is its own download: a data URL.
            val downloadUrl = dstContent
            val bean = DocumentTransHistoryBean(from, to, uri.toString(), dstContent, downloadUrl, fileName, dstFilename)
            SaveDocumentHistory(this@DocumentTransFragment, bean).invoke(lifecycleScope)
            binding?.loadingLayout?.visibility = View.GONE
            // The result page is started with the host context, and the host activity then
            // finishes, so back does not return to this upload screen.
            DocTransResultActivity.start(context, bean.srcContent, dstContent, downloadUrl, dstFilename)
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        // Dismissed with the view so neither window outlives it.
        popupWindow?.dismiss()
        loadingDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {
        const val index = 0

        /** Languages a document can be in, and be translated into. */
        @JvmField
        val SRC_LANG_CODES = arrayOf("zh-CHS", "en")

        @JvmField
        val TGT_LANG_CODES = arrayOf("zh-CHS", "en")

        /**
         * The picker's filter: Word .doc and .docx, PDF and plain text.
         */
        val MIME_TYPES = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/pdf",
            "text/plain"
        )

        /**
         * Together with POLL_INTERVAL (milliseconds) this bounds how long translateDocument waits
         * for a result.
         */
        const val POLL_TIMES = 30
        const val POLL_INTERVAL = 1000L
    }
}
