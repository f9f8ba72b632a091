/*
 * Reads the display name and size of a content URI on a background dispatcher, checks them on
 * DispatcherProvider.dispatcher, and stores the info in the view model's fileInfo if it passes.
 * loadFileInfo is the entry point. queryFileInfo does the cursor work, and validateFileInfo
 * applies the size and format rules. A rejection shows a toast. An exception in either stage is
 * swallowed, which leaves the view model unchanged.
 */
package com.raltevo.simple

import android.net.Uri
import com.realtime.translator.R
import com.alvolor.android.menu.MyApplication
import com.alvolor.android.menu.bean.SAFFileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SafFileLoader(
    private val fileUri: Uri,
    private val viewModel: DocumentTransViewModel,
) {
    fun loadFileInfo(scope: CoroutineScope) {
        // Runs in the caller's scope, so cancelling that scope also stops the query.
        scope.launch(AppDispatchers.background) {
            try {
                val fileInfo = queryFileInfo()
                // Validation writes viewModel.fileInfo.value and shows toasts. It runs as a child
                // coroutine on DispatcherProvider.dispatcher, and a null result still reaches it
                // and is dropped there.
                launch(DispatcherProvider.dispatcher) {
                    validateFileInfo(fileInfo)
                }
            } catch (e: Exception) {
                // Failures while reading the file are ignored
            }
        }
    }

    private fun queryFileInfo(): SAFFileInfo? {
        val contentResolver = MyApplication.getInstance().contentResolver
            ?: return null

        // The projection is DocumentTransViewModel.queryColumns. Index 0 is read as the display
        // name and index 1 as the size, so that array needs at least two entries.
        val cursor = contentResolver.query(
            fileUri,
            DocumentTransViewModel.queryColumns,
            null,
            null,
            null,
            null
        ) ?: return null

        cursor.use {
            // Only the first row is used. An empty cursor falls through to return null.
            if (cursor.moveToFirst()) {
                var columnIndex =
                    cursor.getColumnIndexOrThrow(DocumentTransViewModel.queryColumns[0])
                val displayName = cursor.getString(columnIndex)

                columnIndex = cursor.getColumnIndexOrThrow(DocumentTransViewModel.queryColumns[1])
                val sizeStr = cursor.getString(columnIndex)
                return SAFFileInfo(displayName, sizeStr)
            }
        }
        return null
    }

    private fun validateFileInfo(fileInfo: SAFFileInfo?) {
        fileInfo ?: return

        try {
            // A size string that does not parse as a Long throws, and the catch below swallows it.
            val fileSize = fileInfo.size.toLong()
            // For example, "a.PDF" gives "PDF", which is lowercased to "pdf" before the lookup. A
            // name with no dot yields an empty extension.
            val fileExtension = fileInfo.name.substringAfterLast('.', "")

            // Files larger than 10 MB are rejected
            if (fileSize > 10485760L) {
                ToastUtils.show(R.string.ts_file_size_overflow)
                return
            }

            if (!DocumentTransViewModel.supportedFormats.contains(fileExtension.lowercase())) {
                ToastUtils.show(R.string.ts_file_format_not_support)
                return
            }

            // The URI is attached only after both checks pass, just before the info is published.
            fileInfo.fileUri = fileUri
            viewModel.fileInfo.value = fileInfo
        } catch (e: Exception) {
            // Invalid file info is ignored
        }
    }
}
