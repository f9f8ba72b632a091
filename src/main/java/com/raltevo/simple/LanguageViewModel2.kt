/*
 * Holds the language picker's state in state flows and fills them from a source chosen by the
 * calling page. loadLanguages builds a fixed list from LanguageRepository for the sim voice,
 * document and webpage pages and publishes it straight to languages. Every other page either loads
 * through LanguageLoader, when the shared LanguageUtils cache is empty, or reuses that cache, and
 * passes the list to LanguageFilterCoroutine2's filterAndPublish. loadState records only the
 * loader's outcome. Searches and filtering run as coroutines in viewModelScope.
 */
package com.raltevo.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.dialog.language.SearchData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LanguageViewModel2 : ViewModel() {

    /**
     * Null until a list is published; getLanguageSelectedList treats null as empty.
     */
    val languages: MutableStateFlow<List<Language>?> = MutableStateFlow(null)
    /**
     * Becomes 0 when the loader succeeds and -1 when it fails. The fixed-list pages and the cached
     * path leave it untouched.
     */
    val loadState: MutableStateFlow<Int?> = MutableStateFlow(null)
    val searchResult: MutableStateFlow<SearchData?> = MutableStateFlow(null)

    /**
     * Used only by the fallback branch of loadLanguages when the shared cache is empty.
     */
    val languageLoader = LanguageLoader()
    var repository: Job? = null

    /**
     * The picked language's state; the picker's header and recent list are redrawn on each value
     * (once when the picker starts collecting).
     */
    val statusFlow: MutableStateFlow<Language?> = MutableStateFlow(null)

    /** Searches the loaded list by name; the matches arrive in [searchResult]. */
    fun searchLanguage(keyword: String) {
        // Each call launches its own coroutine, which ends when the view model is cleared. Nothing
        // here cancels an earlier search.
        viewModelScope.launch(block = LanguageSearchSuspendLambda(this, keyword, null))
    }

    /** The loaded languages that are marked selected. */
    fun getLanguageSelectedList(): List<Language> = languages.value.orEmpty().filter { it.isSelected }

    /**
     * The recent-languages list of the picker's from_page_voice mode. This view model keeps no
     * recent history (the pages it serves have none), so the list is empty.
     */
    fun getLanguageHistoryList(): List<Language> = emptyList()

    /**
     * Unknown page names fall into the else branch. The fixed-list branches copy each entry into a
     * new Language built from only its code and name.
     */
    fun loadLanguages(fromPage: String) {
        when (fromPage) {
            "from_page_sim_voice" -> {
                val languageList = ArrayList<Language>()
                for (langData in LanguageRepository.simVoiceLanguages) {
                    languageList.add(Language(langData.language, langData.name))
                }
                languages.value = languageList
                return
            }

            "from_page_document" -> {
                val documentList = ArrayList<Language>()
                val list =
                    LanguageRepository.documentLanguages
                for (langData in list) {
                    documentList.add(Language(langData.language, langData.name))
                }
                languages.value = documentList
                return
            }

            "from_page_webpage" -> {
                val webpageList = ArrayList<Language>()
                var languageList =
                    LanguageRepository.webpageLanguages
                // When the repository's webpage list is empty, addAll writes the built-in list
                // into it. distinctBy keeps the first entry for each code, so the second "ar" is
                // dropped and 16 of the 17 entries are added.
                if (languageList.isEmpty()) {
                    languageList.addAll(
                        listOf(
                            Language("zh-CHS", AppContext.getString(R.string.ts_main_chinese)),
                            Language("zh-CHT", AppContext.getString(R.string.ts_main_china_tw)),
                            Language("en", AppContext.getString(R.string.ts_yd_doc_en)),
                            Language("ja", AppContext.getString(R.string.ts_yd_ja)),
                            Language("ko", AppContext.getString(R.string.ts_yd_ko)),
                            Language("fr", AppContext.getString(R.string.ts_yd_fr)),
                            Language("es", AppContext.getString(R.string.ts_yd_es)),
                            Language("pt", AppContext.getString(R.string.ts_yd_pt)),
                            Language("ru", AppContext.getString(R.string.ts_yd_ru)),
                            Language("vi", AppContext.getString(R.string.ts_yd_vi)),
                            Language("de", AppContext.getString(R.string.ts_yd_de)),
                            Language("ar", AppContext.getString(R.string.ts_yd_ar)),
                            Language("nl", AppContext.getString(R.string.ts_yd_nl)),
                            Language("it", AppContext.getString(R.string.ts_yd_it)),
                            Language("th", AppContext.getString(R.string.ts_yd_th)),
                            Language("ar", AppContext.getString(R.string.ts_yd_ar)),
                            Language("id", AppContext.getString(R.string.ts_yd_id)),
                        ).distinctBy { it.language }
                    )
                }
                // Copies either the repository's entries or the built-in ones, whichever the list
                // now holds.
                for (langData in languageList) {
                    webpageList.add(Language(langData.language, langData.name))
                }
                languages.value = webpageList
            }

            else -> {
                // The loader is called only when the shared cache holds no languages. It gets the
                // system language code in lower case, so "EN" is passed as "en".
                if (LanguageUtils.instance.isLanguageListEmpty()){
                    viewModelScope.launch {
                        languageLoader.loadLanguages(LocaleUtils.getSystemLanguageCode().lowercase(),
                            object : LanguageLoader.LanguageCallback {
                                override fun onSuccess(languages: MutableList<Language>?) {
                                    // Success is recorded before filtering starts, so it is set
                                    // before the filtered list is handed on.
                                    loadState.value = 0
                                    // Here languages is the callback's parameter and not the view
                                    // model's flow. A null list is passed on as empty.
                                    viewModelScope.launch { LanguageFilterCoroutine2(languages.orEmpty(), this@LanguageViewModel2).filterAndPublish() }
                                }

                                // An empty result changes neither loadState nor languages.
                                override fun onEmpty() {
                                }

                                override fun onError() {
                                    // On failure, languages keeps whatever it held before.
                                    loadState.value = -1
                                }

                            })
                    }
                } else {
                    // The cached path sets no loadState.
                    val cacheLanguages = LanguageUtils.instance.languages
                    viewModelScope.launch { LanguageFilterCoroutine2(cacheLanguages, this@LanguageViewModel2).filterAndPublish() }
                }
            }
        }
    }
}
