/*
 * Handles a click on a document translation history row, with behavior set by the order of
 * constructor arguments. Type 1 (activity first) launches LoadHistoryAction in the activity's
 * lifecycle scope. Type 0 (holder first) opens the result screen with the row's source content,
 * translated content, download URL and file name.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.document.LoadHistoryAction
import kotlinx.coroutines.launch

class HistoryItemClickListener private constructor(
    private val type: Int,
    private val activity: DocumentTranslationHistoryActivity,
    private val holder: ItemViewHolder
) : View.OnClickListener {

    constructor(
        activity: DocumentTranslationHistoryActivity,
        holder: ItemViewHolder
    ) : this(1, activity, holder)

    constructor(
        holder: ItemViewHolder,
        activity: DocumentTranslationHistoryActivity
    ) : this(0, activity, holder)

    override fun onClick(view: View?) {
        if (type != 0) {
            activity.lifecycleScope.launch { LoadHistoryAction(holder, activity).invoke() }
            return
        }

        // Each of the four fields is force-unwrapped, so a bean missing any of them throws
        // NullPointerException before the screen opens.
        val bean = holder.getItem() as DocumentTransHistoryBean
        val srcContent = bean.srcContent!!
        val dstContent = bean.dstContent!!
        val dstDownloadUrl = bean.dstDownloadUrl!!
        val dstFilename = bean.dst_filename!!
        DocTransResultActivity.start(
            activity,
            srcContent,
            dstContent,
            dstDownloadUrl,
            dstFilename
        )
    }
}
