package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * A long press outside recording opens the selection state (share, delete, select all).
 */
class ItemLongClickListener(
    private val fragment: SimultaneousTranslationFragment,
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        if (fragment.state == 2) return false
        fragment.state = 3
        fragment.updateViewState()
        return true
    }
}
