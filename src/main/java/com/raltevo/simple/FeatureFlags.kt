/*
 * Keeps two most-recent-first lists of text-translation languages, one for source and one for
 * target, each capped at five entries. Every change to a list is saved as JSON through
 * TranslatorLanguagePrefs under its own key. It also tracks how many free uses have been spent
 * against a limit of three. That count is read from preferences on the first hasFreeQuota call and
 * written back on each increment. Callers share one instance through getInstance.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import kotlin.LazyThreadSafetyMode
import kotlin.math.max

/**
 * 文本翻译语言管理：最近使用的源/目标语言及免费使用次数
 */
class FeatureFlags {
    val recentSourceLanguages: MutableList<Language> = ArrayList()
    val recentTargetLanguages: MutableList<Language> = ArrayList()
    // -1 表示尚未从缓存读取
    private var freeUsedCount: Int = -1

    /**
     * A language already in the list is moved to the front rather than added twice, which relies
     * on Language equality.
     */
    fun addRecentSource(language: Language) {
        if (this.recentSourceLanguages.contains(language)) {
            this.moveRecentSourceToFront(language)
            return
        }
        // 将新语言添加到列表开头
        this.recentSourceLanguages.add(0, language)

        // 确保列表只保存最近的5个
        if (recentSourceLanguages.size > 5) {
            // This only runs after an insert, so the list can be at most six long here. With five
            // entries, a sixth pushes the oldest to index 5, and that entry is dropped.
            recentSourceLanguages.removeLast()
        }

        TranslatorLanguagePrefs.instance.putString(
            "text_source_recent_history_list", JsonUtils.toJson(
                this.recentSourceLanguages
            )
        )

    }

    /**
     * An invalid code is ignored without any error. A valid one is turned into a Language by
     * LanguageUtils and then goes through the same move-or-insert path as addRecentSource.
     */
    fun addRecentSourceByCode(sourceLanguageCode:String, sourceLanguageName:String) {
        if (!LanguageUtils.instance.isValidCode(sourceLanguageCode)) {
            return
        }
        this.addRecentSource(LanguageUtils.instance.createLanguage(sourceLanguageCode,sourceLanguageName))
    }

    fun addRecentTarget(language: Language) {
        if (recentTargetLanguages.contains(language)) {
            this.moveRecentTargetToFront(language)
            return
        }
        // 将新语言添加到列表开头
        this.recentTargetLanguages.add(0, language)

        // 确保列表只保存最近的5个
        if (recentTargetLanguages.size > 5) {
            recentTargetLanguages.removeLast()
        }

        // The target history key is uppercase while the source key is lowercase, so any reader
        // must use exactly these spellings.
        TranslatorLanguagePrefs.instance.putString(
            "TEXT_TARGET_RECENT_HISTORY_LIST",
            JsonUtils.toJson(this.recentTargetLanguages)
        )
    }
    fun addRecentTargetByCode(targetLanguageCode:String,targetLanguageName:String) {
        if (!LanguageUtils.instance.isValidCode(targetLanguageCode)) {
            return
        }
        this.addRecentTarget(LanguageUtils.instance.createLanguage(targetLanguageCode,targetLanguageName))
    }

    /**
     * The used count is subtracted from the limit and floored at zero. For example, 2 used gives 1
     * remaining, and 5 used gives 0 rather than -2.
     */
    fun remainingFreeCount(): Int {
        return max(FREE_LIMIT - this.freeUsedCount, 0)
    }

    fun hasFreeQuota(): Boolean {
        // The -1 sentinel means the count has not been read yet. It is loaded once from
        // free_used_count, defaulting to 0, and later calls use the cached field.
        if (freeUsedCount == -1) {
            freeUsedCount = TranslatorLanguagePrefs.instance.getPreferences().getInt("free_used_count", 0)
        }
        return this.freeUsedCount < FREE_LIMIT
    }

    /**
     * Overwrites the single current source language stored under text_source_language. The recent
     * list is not touched.
     */
    fun saveSourceLanguage(language: Language) {
        val json = JsonUtils.toJson(language)
        TranslatorLanguagePrefs.instance.putString("text_source_language", json)
    }
    fun saveSourceLanguageByCode(sourceLanguageCode:String, sourceLanguageName:String) {
        this.saveSourceLanguage(LanguageUtils.instance.createLanguage(sourceLanguageCode,sourceLanguageName))
    }

    fun saveTargetLanguage(language: Language) {
        val json = JsonUtils.toJson(language)
        TranslatorLanguagePrefs.instance.putString("text_target_language", json)
    }

    fun moveRecentSourceToFront(language: Language) {
        // remove returns false when the language is absent, and then nothing is reordered or
        // saved. The list size is unchanged, so no trimming is needed.
        if(this.recentSourceLanguages.remove(language)){
            this.recentSourceLanguages.add(0, language)
            TranslatorLanguagePrefs.instance.putString("text_source_recent_history_list", JsonUtils.toJson(this.recentSourceLanguages))
        }
    }

    fun moveRecentTargetToFront(language: Language){
        if (this.recentTargetLanguages.remove(language))  {
            this.recentTargetLanguages.add(0, language)
            TranslatorLanguagePrefs.instance.putString("TEXT_TARGET_RECENT_HISTORY_LIST", JsonUtils.toJson(this.recentTargetLanguages))
        }

    }

    fun incrementFreeUsedCount() {

        // An unread count is treated as 0 before incrementing, so in that case the first call
        // stores 1. apply() writes the preference asynchronously.
        if(freeUsedCount == -1) {
            freeUsedCount = 0
        }
        this.freeUsedCount++
        TranslatorLanguagePrefs.instance.getPreferences().edit()
            .putInt("free_used_count", freeUsedCount)
            .apply()
    }

    companion object {
        private const val FREE_LIMIT = 3

        /**
         * SYNCHRONIZED makes concurrent first calls to getInstance all receive the same instance.
         */
        private val holder = lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FeatureFlags()
        }

        @JvmStatic
        fun getInstance(): FeatureFlags {
            return holder.value
        }
    }
}
