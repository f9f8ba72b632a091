package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.simultaneous.SimulVoiceEntity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * In the selection state a tap selects or unselects the row; the selected rows are what share and
 * delete act on.
 */
class ItemClickListener(
    private val fragment: SimultaneousTranslationFragment,
    private val holder: SimultaneousTranslationFragment.TranslationViewHolder,
    private val entity: SimulVoiceEntity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.state != 3) return
        entity.isSelect = !entity.isSelect
        if (entity.isSelect) {
            fragment.voiceEntities.add(entity)
        } else {
            fragment.voiceEntities.remove(entity)
        }
        holder.stateIcon.isSelected = entity.isSelect
    }
}
