package com.raltevo.simple

import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import com.alvolor.android.menu.bean.SAFFileInfo
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the document translation screen: the translated documents (DocHistoryLoader fills
 * it) and the picked file once SafFileLoader has checked it.
 */
class DocumentTransViewModel : ViewModel() {

    val historyList: MutableStateFlow<List<DocumentTransHistoryBean>?> = MutableStateFlow(null)

    val fileInfo: MutableStateFlow<SAFFileInfo?> = MutableStateFlow(null)

    companion object {
        /** Read in this order: index 0 is the name, index 1 the size. */
        @JvmField
        val queryColumns = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)

        /** Extensions (lower case) that can be uploaded. */
        @JvmField
        val supportedFormats = setOf("doc", "docx", "pdf", "txt")
    }
}
