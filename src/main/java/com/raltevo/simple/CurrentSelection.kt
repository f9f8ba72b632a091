package com.raltevo.simple

import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean

/**
 * The history or favourite item that the result page shows. selectionKind -1 means historyBean
 * was chosen; any other value means collectBean.
 */
object CurrentSelection {
    @JvmField
    var selectionKind: Int = -1

    @JvmField
    var historyBean: TextTransHistoryBean? = null

    @JvmField
    var collectBean: TextTransCollectBean? = null
}
