/*
 * Fills the view model's languageList and marks entries whose code equals selectedLanguage. It
 * then publishes the list as a ShowSupportListEvent. The separate languages list gets the same
 * marks and is handed to TaskRunnable, which is posted on the main handler 10 ms later.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language

class LanguageListLoader (
    val owner: TranslateViewModel,
    val targetLanguage: Boolean,
    val selectedLanguage: String,
    val languages: List<Language>,
) {
    fun load() {
        // With selectedIndex 1900, the full server list (LanguageUtils) is appended. Other values
        // rebuild LanguageCache items first and append those.
        if (this.owner.selectedIndex == 1900) {
            this.owner.languageList.addAll(LanguageUtils.instance.languages)
        }
        else {
            // languageList is appended to and never cleared here, so entries from an earlier load
            // stay in it.
            val supportList = this.owner.languageList
            val modelInstance = LanguageCache.instance
            // items is emptied before isEmpty is checked, so the branch taken depends on that
            // check and not on the old contents.
            modelInstance.items.clear()
            if (modelInstance.isEmpty) {
                modelInstance.items.addAll(LanguageUtils.instance.languages)
            }
            else {
                modelInstance.items.add(Language("zh-CHS", AppContext.getString(R.string.ts_yd_zh_chs)))
            }
            supportList.addAll(modelInstance.items)
        }

        if (this.owner.selectedIndex == 1900 && targetLanguage) {
            // Only for a target-language list is a "-1" check-language entry put at index 0, ahead
            // of every other entry. It is selected only when selectedLanguage is "-1".
            this.owner.languageList.add(0, LanguageUtils.instance.createLanguage("-1", AppContext.getString(R.string.ts_main_text_check_language)))
        }
        for (item in this.owner.languageList) {
            // Every entry with a matching code is set to true and every other entry to false, so a
            // selection left over from an earlier call is cleared.
            if (TextUtils.equals(selectedLanguage, item.language)) {
                item.isSelected = true
            } else {
                item.isSelected = false
            }
        }
        this.owner.mutableUiState.tryEmit(LanguageUiState.ShowSupportListEvent(this.owner.languageList))
        for (item in languages) {
            if (TextUtils.equals(selectedLanguage, item.language)) {
                item.isSelected = true
            } else {
                item.isSelected = false
            }
        }
        MainHandler.handler.postDelayed(TaskRunnable(this.owner, languages), 10)
    }
}
