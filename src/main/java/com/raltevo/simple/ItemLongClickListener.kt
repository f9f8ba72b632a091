package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

/**
 * Long presses of two lists. On the simultaneous screen (kind 0) a long press outside recording
 * opens the selection state (share, delete, select all). On the home screen's inline history
 * (kind 1) it opens the copy / delete popup for that row ([TranslationHistoryActions]).
 */
class ItemLongClickListener private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any?,
) : View.OnLongClickListener {

    constructor(fragment: SimultaneousTranslationFragment) : this(0, fragment, null)

    constructor(holder: ItemViewHolder, fragment: HomeTextTranslationFragment) : this(1, holder, fragment)

    override fun onLongClick(view: View?): Boolean {
        when (kind) {
            0 -> {
                val fragment = first as SimultaneousTranslationFragment
                if (fragment.state == 2) return false
                fragment.state = 3
                fragment.updateViewState()
                return true
            }
            else -> {
                val holder = first as ItemViewHolder
                val fragment = second as HomeTextTranslationFragment
                val bean = holder.item as? TextTransHistoryBean ?: return false
                val popup = VoiceTransPopup(holder.context())
                popup.setListener(TranslationHistoryActions(holder.itemView, bean, fragment, holder.itemPosition))
                popup.showAsDropDown(holder.itemView)
                return true
            }
        }
    }
}
