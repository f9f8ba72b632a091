/*
 * Runs as a suspend block that first seeds one default zh-to-en text translation history entry,
 * then supplies the home translation view model with its language list. The shared list
 * LanguageUtils.instance.languages serves as the cache: a JSON string stored under
 * "all_language_list" replaces its contents when it parses to a non-empty list. If that shared
 * list then holds anything, the view model gets it directly. Otherwise the view model's
 * languageLoader loads languages for systemLanguageCode and hands the result to
 * LanguageLoadCallback.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.text.HomeTextTranslationViewModel
import kotlinx.coroutines.CoroutineScope

/** 初始化默认历史记录，并加载首页文本翻译的语言列表 */
internal class LanguageInitLambda(
        private val viewModel: HomeTextTranslationViewModel,
        private val sourceLanguage: Language?,
        private val targetLanguage: Language?,
        private val systemLanguageCode: String,
        private val sourceLanguages: List<Language>,
        private val targetLanguages: List<Language>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // 初始化默认历史记录
        if (!AppSettings.getPreferences().getBoolean("had_add_default_history", false)) {
            // The flag is written only after this insert returns, so if the insert throws, the
            // sample entry is tried again on the next run.
            HistoryRepository.insert(
                    TextTransHistoryBean(
                            "zh",
                            "en",
                            AppContext.getString(R.string.ts_home_history_source_default),
                            AppContext.getString(R.string.ts_home_history_target_default),
                    ),
            )
            AppSettings.putBoolean("had_add_default_history", true)
        }

        // 优先尝试从本地缓存加载语言
        val languageUtils = LanguageUtils.instance
        // The empty default makes a missing key skip parsing entirely.
        val allLanguage: String =
                AllLanguageSp.INSTANCE.value.getPreferences().getString("all_language_list", "")
        if (!TextUtils.isEmpty(allLanguage)) {
            try {
                val type = object : TypeToken<List<Language>>() {}.type
                val list: List<Language> = Gson().fromJson(allLanguage, type)
                // A parsed empty list leaves the shared list as it was rather than clearing it.
                if (CollectionUtils.isNotEmpty(list)) {
                    languageUtils.languages.clear()
                    languageUtils.languages.addAll(list)
                }
            } catch (e: JsonParseException) {
                // 解析失败时沿用已有的语言列表
            }
        }
        // The shared list is read even when parsing was skipped or failed, so languages already
        // loaded earlier still count as cached.
        val cachedList = languageUtils.languages
        if (cachedList.isNotEmpty()) {
            viewModel.applyInitialLanguages(cachedList, sourceLanguage, targetLanguage)
            return
        }
        // sourceLanguages and targetLanguages are used only on this path, passed through to the
        // callback.
        viewModel.languageLoader.loadLanguages(
                systemLanguageCode,
                LanguageLoadCallback(
                        viewModel,
                        sourceLanguage,
                        targetLanguage,
                        sourceLanguages,
                        targetLanguages,
                ),
        )
    }
}
