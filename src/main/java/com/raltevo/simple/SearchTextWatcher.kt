package com.raltevo.simple

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * The language picker's search box: each change searches the loaded languages (names matched in
 * lower case) and shows the clear button while there is text.
 */
class SearchTextWatcher(private val dialog: SimLangChoiceDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val keyword = s?.toString()?.trim()?.lowercase() ?: ""
        dialog.binding?.clearButton?.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
        dialog.viewModel.searchLanguage(keyword)
    }
}
