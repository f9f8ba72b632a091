/*
 * Shared click listener that starts deleting one list item inside the owner's lifecycle scope, so
 * the work is cancelled along with its owner. The public constructor used sets kind, and onClick
 * relies on kind to cast owner and bean back to their real types.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.collect.DeleteDialogCallback
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.history.deleteRecord
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import kotlinx.coroutines.launch

class ClickActionListener private constructor(
    val kind: Int,
    val owner: Any,
    val position: Int,
    val bean: Any,
) : View.OnClickListener {

    constructor(owner: HomeCollectFragment, position: Int, bean: TextTransCollectBean) :
        this(kind = 0, owner = owner, position = position, bean = bean)

    constructor(owner: TextTranslationHistoryActivity, position: Int, bean: TextTransHistoryBean) :
        this(kind = 1, owner = owner, position = position, bean = bean)

    override fun onClick(v: View) {
        // Kind 0 comes only from the HomeCollectFragment constructor, and any other value is
        // handled as the history activity.
        when (kind) {
            0 -> {
                val host = owner as HomeCollectFragment
                val pos = position
                val item = bean as TextTransCollectBean
                host.lifecycleScope.launch { DeleteDialogCallback.DeleteItemCoroutine(pos, host, item).run() }
            }
            else -> {
                val host = owner as TextTranslationHistoryActivity
                val pos = position
                val item = bean as TextTransHistoryBean
                // This branch calls deleteRecord directly inside the coroutine, while the collect
                // branch builds a DeleteItemCoroutine and runs it.
                host.lifecycleScope.launch { deleteRecord(pos, host, item) }
            }
        }
    }
}
