/*
 * Handles the result of picking a document, and a null result does nothing. For a picked file, it
 * clears the fragment's pending file and record-loading flag and shows the loading dialog if it is
 * not already showing. A coroutine on the fragment's lifecycle scope then dismisses the dialog and
 * opens DocumentTransActivity with the file and the selected language pair. The language codes are
 * looked up with the fragment's selected indices into its source and target code arrays.
 */
package com.raltevo.simple

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.bean.SAFFileInfo
import com.alvolor.android.menu.module.document.DocumentTransActivity
import com.alvolor.android.menu.module.document.DocumentTransFragment
import kotlinx.coroutines.launch

/**
 * 文件选择回调
 */
class FileSelectedAction(private val fragment: DocumentTransFragment) : Function1<SAFFileInfo?, Unit> {
    override fun invoke(fileInfo: SAFFileInfo?) {
        if (fileInfo != null) {
            fragment.pendingFile = null
            fragment.loadingRecords = false
            // 弹出 loading 弹窗
            if (fragment.loadingDialog?.isShowing != true) {
                fragment.loadingDialog?.show()
            }
            // The coroutine belongs to the fragment's lifecycle, so it is cancelled if that
            // lifecycle is destroyed first. runCatching discards any exception thrown while
            // dismissing, building the intent or starting the activity.
            fragment.lifecycleScope.launch {
                runCatching {
                    fragment.loadingDialog?.dismiss()
                    // 选择文件完成后跳转到文档翻译页面进行翻译
                    val intent = Intent().apply {
                        // All values go into one Bundle stored under Boot.IntentKey rather than as
                        // separate extras. trans_id is the current time in milliseconds, as text.
                        bundleOf(
                            "uri" to fileInfo.fileUri,
                            "file_name" to fileInfo.name,
                            "trans_id" to System.currentTimeMillis().toString(),
                            "from" to DocumentTransFragment.SRC_LANG_CODES[fragment.srcLangIndex],
                            "to" to DocumentTransFragment.TGT_LANG_CODES[fragment.tgtLangIndex]
                        ).run {
                            putExtra(Boot.IntentKey, this)
                            setClass(AppContext.context, DocumentTransActivity::class.java)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    }
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
