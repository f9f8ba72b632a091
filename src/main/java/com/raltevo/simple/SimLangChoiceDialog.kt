/*
 * A bottom-sheet language picker whose views are all built in onCreateDialog. showDialog stores
 * the selected code and the recent list, then shows the sheet. The arguments choose the title and
 * whether recent history appears. One RecyclerView holds the full list, wrapped by
 * DialogVisibilityController, which carries a recent-history container and an all-languages header
 * as header views. Three lifecycleScope collectors on LanguageViewModel2 fill the full list,
 * update the selected label and recent list, and apply search results. loadLanguages is called
 * only after they are launched.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import kotlinx.coroutines.launch
import java.util.Objects

/**
 * 语言选择器弹框
 */
class SimLangChoiceDialog : BottomSheetDialogFragment() {
    /**
     * This is bound from the inflated content view in onCreateDialog and is null before that,
     * which is why every use goes through ?.
     */
    var binding: DialogLanguageViews? = null
    var textWatcher: TextWatcher? = null
    /**
     * Wraps allLanguageList so headers and the empty view can be added. It exists only when the
     * full-list adapter was created.
     */
    var languageAdapter: DialogVisibilityController? = null
    /**
     * The recent-history header. The clear, cancel and confirm actions show it again, and each
     * statusFlow emission hides it.
     */
    var recentListContainer: ViewGroup? = null
    var allLanguageHeader: View? = null
    // 标记当前选择的语言框类型
    var langMode: Int = 1900
    // 标记当前来自的页面
    var fromPage: String = "from_page_sim_voice"
    /**
     * The full-list adapter. Its items are replaced on each load and on each search result.
     */
    var allLanguageList: MultiTypeAdapter<Language>? = null
    /**
     * Created only when fromPage is from_page_voice. Otherwise it stays null and every ?. call on
     * it does nothing.
     */
    var recentLanguageList: MultiTypeAdapter<Language>? = null
    // 当前选择的语言
    var selectedLanguageCode:String = "-1"
    // 展示在最近记录中的语言列表
    val languageList = mutableListOf<Language>()

    /**
     * viewModels() scopes this view model to the fragment.
     */
    val viewModel: LanguageViewModel2 by viewModels()

    companion object {
        const val INIT_VALUE = 0
    }

    interface OnLanguageSelectedListener {
        fun onLanguageSelected(isSelected:Boolean, language:Language)
    }

    var listener: OnLanguageSelectedListener? = null

    /**
     * Sets the state that onCreateDialog reads, then shows the sheet. A null or empty list clears
     * earlier recent entries and adds none.
     */
    fun showDialog(manager: FragmentManager, selectedLanguageCode:String, list: List<Language>?) {
        this.selectedLanguageCode = selectedLanguageCode
        languageList.clear()
        if (!list.isNullOrEmpty()) {
            languageList.addAll(list)
        }
        show(manager, "SimLangChoiceDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LanguageDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // getInt returns 0 for a missing key in a present bundle. Only a null arguments bundle
        // falls back to 1900.
        langMode = arguments?.getInt("lang_mode") ?: 1900
        fromPage = arguments?.getString("from_page", "from_page_sim_voice") ?: "from_page_sim_voice"

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_language_layout, null)
        binding = DataBindingUtil.bind(contentView);
        dialog.setContentView(contentView)

        // Content height is the screen height less 40dp. For example, a 2400px screen at density 3
        // gives 2400 − 120 = 2280px.
        context?.also { ctx ->
            val contentHeight = (DimenUtils.getScreenHeight(ctx) - DimenUtils.dp2px(40.0f)).toInt()
            binding?.contentContainer?.apply {
                layoutParams?.apply {
                    height = contentHeight
                }
            }
        }

        (dialog as? BottomSheetDialog)?.apply sheet@ {
            val behavior = behavior
            // The peek height matches the content height and the state is expanded, so the sheet
            // opens at full size.
            behavior.peekHeight = (DimenUtils.getScreenHeight(context) - DimenUtils.dp2px(40.0f)).toInt()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
        }

        dialog.window?.setDimAmount(0.6f) // 设置背景透明度

        // 赋值标题文案
        val titleResId = if(langMode == 1900) {
            // Only 1900 picks the source-language title. Any other value, including 0 from a
            // missing key, picks the target title.
            R.string.ts_translator_source_language
        } else {
            R.string.ts_translator_target_language
        }
        binding?.titleText?.text = AppContext.getString(titleResId)
        binding?.closeButton?.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        // 输入框文字监听
        if(textWatcher == null) {
            textWatcher = SearchTextWatcher(this)
        }
        binding?.searchInput?.addTextChangedListener(textWatcher)
        // 清空输入框点击
        binding?.clearButton?.setOnDebouncedClickListener {
            // Clearing shows the recent header only when the wrapping adapter exists, resets the
            // search with an empty query, and hides the keyboard.
            binding?.searchInput?.text = null
            languageAdapter?.apply {
                recentListContainer?.isVisible = true
            }
            viewModel.searchLanguage("")
            binding?.searchInput?.let { KeyboardUtils.hideSoftInput(it) }
        }
        // 清空搜索结果
        binding?.cancelText?.setOnDebouncedClickListener {
            // Same reset as the clear button, except the typed text is left in the input.
            languageAdapter?.apply {
                recentListContainer?.isVisible = true
            }
            viewModel.searchLanguage("")
            binding?.searchInput?.let { KeyboardUtils.hideSoftInput(it) }
        }
        // 初始化语言列表
        binding?.recyclerList?.apply {
            // Language items are bound through AdapterBinder on an adapter made by AdapterFactory
            // with a LinearLayoutManager.
            val allAdapter: MultiTypeAdapter<Language> = AdapterFactory.create(this, LinearLayoutManager(context))
            allLanguageList = allAdapter
            // 添加数据绑定器
            AdapterBinder.register(allAdapter,
                Language::class.java
            )
            // Taps on full-list items are handled by ItemClickDispatcher with this dialog.
            allLanguageList?.attachListener = ItemClickDispatcher(this@SimLangChoiceDialog)
            allLanguageList?.let { listAdapter ->
                languageAdapter = DialogVisibilityController(listAdapter)
                // 添加最近历史记录区域
                (LayoutInflater.from(this.context).inflate(R.layout.layout_header_view_recent_list_container, this, false) as FrameLayout).apply {
                    recentListContainer = this

                    // Only from_page_voice fills recent history. For other pages the container is
                    // still added as an empty header.
                    if(fromPage == "from_page_voice") {
                        // from_page_voice 页面可以展示历史记录
                        Objects.toString(languageList)
                        val container = recentListContainer
                        // The childCount check keeps the history view from being added twice to
                        // the same container.
                        if (container != null && container.childCount == 0) {
                            val recentHistoryContainer =
                                LayoutInflater.from(container.context).inflate(
                                    R.layout.dialog_recent_history,
                                    container,
                                    false
                                )
                            val recentHistoryList: RecyclerView = recentHistoryContainer.findViewById(R.id.dialog_recent_history_rv)
                            recentHistoryList.apply {
                                val recentAdapter: MultiTypeAdapter<Language> =
                                    AdapterFactory.create(this, LinearLayoutManager(context))
                                recentLanguageList = recentAdapter
                                // 添加数据绑定器
                                AdapterBinder.register(recentAdapter,
                                    Language::class.java
                                )
                                recentLanguageList?.attachListener = LanguageItemClickListener(this@SimLangChoiceDialog)
                                adapter = recentLanguageList
                            }
                            // 设置item的view
                            container.addView(recentHistoryContainer)
                        }

                        // Recent history starts from the list passed to showDialog.
                        recentLanguageList?.setItems(languageList)
                    }
                    // Header order: the recent container first, then the all-languages header.
                    languageAdapter?.addHeaderView(this)
                }

                LayoutInflater.from(context)
                    .inflate(R.layout.layout_header_view_all_language,this,false)
                    .apply {
                        allLanguageHeader = this
                        languageAdapter?.addHeaderView(this)
                    }

                // The RecyclerView shows the wrapping adapter, which holds both headers, not
                // allLanguageList directly.
                adapter = languageAdapter
            }
        }
        
        // 确定选择使用的语言
        binding?.actionText?.setOnDebouncedClickListener{
            // Confirm resets the search the same way as the clear button, then closes.
            // dismissAllowingStateLoss also works after the state has been saved.
            binding?.searchInput?.let { editText ->
                editText.text = null
            }
            languageAdapter?.apply {
                recentListContainer?.isVisible = true
            }
            viewModel.searchLanguage("")
            binding?.searchInput?.let { KeyboardUtils.hideSoftInput(it) }
            // 选择语言后关闭
            dismissAllowingStateLoss()
        }

        // 获取数据
        lifecycleScope.launch {
            // Each loaded list fills the full list, refreshes the recent one and scrolls back to
            // the top.
            viewModel.languages.collect { res ->
                languageAdapter?.setEmptyViewVisibility(false)
                allLanguageList?.setItems(res)
                recentLanguageList?.notifyDataSetChanged()
                binding?.recyclerList?.scrollToPosition(0)
            }
        }
        // 当前选中的语言改变时的监听
        lifecycleScope.launch {
            // selected_tv shows the selected language's name, and is hidden when none is
            // selected.
            viewModel.statusFlow.collect {
                allLanguageHeader?.also { aView ->
                    val selectedTextView = aView.findViewById<TextView>(R.id.selected_tv)
                    // The first selected entry decides the label text.
                    val languageBean = viewModel.getLanguageSelectedList().firstOrNull { lang ->
                        lang.isSelected
                    }
                    if(languageBean != null) {
                        selectedTextView?.also { tv ->
                            tv.isVisible = true
                            tv.text = languageBean.name
                        }
                    } else {
                        selectedTextView?.also { tv ->
                            tv.isVisible = false
                        }
                    }
                }
                // Each emission reloads recent history from the view model, replacing the
                // showDialog list.
                recentLanguageList?.apply {
                    val listData = viewModel.getLanguageHistoryList()
                    setItems(listData)
                }
                languageAdapter?.apply {
                    recentListContainer?.isVisible = false
                }
            }
        }
        // 搜索结果的监听
        lifecycleScope.launch {
            // Search results replace the full list's items. Header visibility is left to the
            // buttons and statusFlow.
            viewModel.searchResult.collect { data ->
                allLanguageList?.setItems(data?.list)
            }
        }
        // 加载ui
        viewModel.loadLanguages(fromPage)
        return dialog
    }
}
