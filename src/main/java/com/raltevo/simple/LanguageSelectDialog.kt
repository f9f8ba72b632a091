/*
 * Callers open the picker through the four-argument show, which stores the mode, the selected code
 * and a copy of the recent list before the fragment is added. onCreate gets a view model scoped to
 * this fragment and, after recreation, takes the mode and code back from saved state.
 * onCreateDialog builds the sheet and sends search text to the view model as it changes. It then
 * sets an adapter that wraps the list with headers, starts collecting states, and sends the init
 * action that fills the list.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import kotlinx.coroutines.launch

/**
 * Language picker of the text page: mode 1900 picks the source language, 1901 the target. The
 * view model loads the languages on an init action and its states reach the views through
 * [LanguageStateCollector]. Recent picks report isRecent = true, list picks false.
 */
class LanguageSelectDialog : BottomSheetDialogFragment() {

    interface LanguageSelectListener {
        fun onLanguageSelected(isRecent: Boolean, language: Language)
    }

    var listener: LanguageSelectListener? = null
    var isSourceLanguage = false
    var mode = 1900
    var selectedLanguageCode = ""
    var isNeedCheckLanguage = false
    // 最近使用的语言
    val languages = mutableListOf<Language>()
    var viewModel: TranslateViewModel2? = null
    var languageViews: DialogLanguageViews? = null
    var supportAdapter: MultiTypeAdapter<Language>? = null
    var recentAdapter: MultiTypeAdapter<Language>? = null
    var controller: DialogVisibilityController? = null
    var recentContainer: ViewGroup? = null
    var headerView: View? = null
    var footerView: View? = null

    /**
     * Use this rather than the inherited two-argument show, or the mode, code and recent list keep
     * their defaults when onCreateDialog reads them. A null or empty list leaves the recent list
     * empty, and clearing first drops entries left from an earlier show of the same instance.
     */
    fun show(manager: FragmentManager, mode: Int, selectedLanguageCode: String, list: List<Language>?) {
        this.mode = mode
        this.selectedLanguageCode = selectedLanguageCode
        languages.clear()
        if (!list.isNullOrEmpty()) {
            languages.addAll(list)
        }
        show(manager, "LanguageSelectDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LanguageDialogStyle)
        viewModel = ViewModelProvider(this)[TranslateViewModel2::class.java]
        // When the dialog is recreated, the saved values replace the fields; a missing key keeps
        // the current value.
        savedInstanceState?.let {
            mode = it.getInt("language_select_mode", mode)
            selectedLanguageCode = it.getString("language_select_code", selectedLanguageCode)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("language_select_mode", mode)
        outState.putString("language_select_code", selectedLanguageCode)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_language_layout, null)
        languageViews = DataBindingUtil.bind(contentView)
        dialog.setContentView(contentView)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Only 1900 gets the source title; 1901, and any other mode, gets the target title.
        val titleResId = if (mode == 1900) {
            R.string.ts_translator_source_language
        } else {
            R.string.ts_translator_target_language
        }
        languageViews?.titleText?.text = AppContext.getString(titleResId)
        languageViews?.closeButton?.setOnDebouncedClickListener(block = DismissClickListener(this))
        languageViews?.clearButton?.setOnDebouncedClickListener(block = ClearSearchClickLambda(this))
        // 网络错误时点击重新加载
        languageViews?.errorLayout?.setOnDebouncedClickListener(block = ItemClickHandler(this))
        // The clear button shows only while there is text. Every edit sends the full current text
        // as a search, so clearing the field searches for an empty string.
        languageViews?.searchInput?.doAfterTextChanged { text ->
            languageViews?.clearButton?.visibility =
                if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewModel?.onViewAction(UiAction.SearchAction(text?.toString() ?: ""))
        }
        languageViews?.recyclerList?.apply {
            val allAdapter: MultiTypeAdapter<Language> =
                AdapterFactory.create(this, LinearLayoutManager(context))
            supportAdapter = allAdapter
            AdapterBinder.register(allAdapter, Language::class.java)
            allAdapter.attachListener = ItemClickDispatcher(this@LanguageSelectDialog)
            // The wrapper, not allAdapter, becomes the list's adapter so the headers sit with the
            // language rows. The recent container is added first, then the all-language title.
            val wrapper = DialogVisibilityController(allAdapter)
            controller = wrapper
            // The recent list (filled by ShowRecentListEvent) and the all-language title sit above
            // the list.
            val recent = LayoutInflater.from(context)
                .inflate(R.layout.layout_header_view_recent_list_container, this, false) as ViewGroup
            recentContainer = recent
            headerView = recent
            wrapper.addHeaderView(recent)
            val allHeader = LayoutInflater.from(context)
                .inflate(R.layout.layout_header_view_all_language, this, false)
            // Kept in footerView although it is added as a header.
            footerView = allHeader
            wrapper.addHeaderView(allHeader)
            adapter = wrapper
        }
        // Collection is launched before the init action is sent, and it ends with the fragment's
        // lifecycle scope.
        lifecycleScope.launch {
            CollectLifecycleLauncher(this@LanguageSelectDialog).launch()
        }
        viewModel?.onViewAction(
            UiAction.InitDataAction(mode, selectedLanguageCode, isNeedCheckLanguage, languages)
        )
        return dialog
    }
}
