/*
 * Coroutine body that keeps the languages whose lowercased name contains keyword and publishes the
 * result to searchResult.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.dialog.language.SearchData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 按关键字过滤语言列表并发布搜索结果的协程体
 */
class LanguageSearchSuspendLambda(
    val viewModel: LanguageViewModel2,
    val keyword: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = viewModel.languages.value ?: emptyList()
        val filtered = ArrayList<Language>()
        for (lang in source) {
            // 按名称匹配关键字
            val lower = lang.name.lowercase()
            // Only the name is lowercased. For example, "French" becomes "french", which contains
            // "fre" but not "Fre".
            if (lower.contains(keyword)) {
                filtered.add(lang)
            }
        }
        // No match publishes state 0 with a null list, and any match publishes state 1 with the
        // matches.
        if (filtered.isEmpty()) {
            viewModel.searchResult.value = SearchData(list = null, state = 0)
        } else {
            viewModel.searchResult.value = SearchData(list = filtered, state = 1)
        }
    }
}
