package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * Back (0), leaving the selection (1) and select all / none (2) on the simultaneous screen.
 */
class ToggleClickListener(
    private val fragment: SimultaneousTranslationFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            when (action) {
                0 -> {
                    // Back leaves the selection first, and the screen only when nothing is selected.
                    if (state == 3) {
                        endSelection(this)
                    } else {
                        activity?.finish()
                    }
                }

                1 -> endSelection(this)

                else -> {
                    val selectAll = voiceEntities.size != adapter.entities.size
                    voiceEntities.clear()
                    adapter.entities.forEach {
                        it.isSelect = selectAll
                        if (selectAll) voiceEntities.add(it)
                    }
                    adapter.notifyItemRangeChanged(0, adapter.entities.size)
                }
            }
        }
    }

    private fun endSelection(fragment: SimultaneousTranslationFragment) {
        fragment.adapter.entities.forEach { it.isSelect = false }
        fragment.voiceEntities.clear()
        fragment.state = 1
        fragment.updateViewState()
    }
}
