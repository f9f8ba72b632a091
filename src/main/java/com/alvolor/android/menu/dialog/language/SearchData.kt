/*
 * Holds a possibly null list of languages together with an integer search state.
 */
package com.alvolor.android.menu.dialog.language

import androidx.annotation.Keep
import com.alvolor.android.menu.bean.Language

@Keep
data class SearchData(val list: List<Language>?, val state: Int)
