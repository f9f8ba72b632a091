/*
 * Binds a Language to a row of the language dialog, shaping the row background by its place in the
 * list and colouring the name by selection.
 */
package com.raltevo.simple

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language

class LanguageItemBinder : BaseItemAdapter(R.layout.item_layout_dialog_language) {
    override fun convert(holder: ItemViewHolder, item: Any?, position: Int) {
        val bean = item as Language
        val root: ViewGroup = holder.getView(R.id.item_dialog_language_root) as ConstraintLayout
        if (CollectionUtils.isNotNull(root)) {
            // First row is rounded on all corners when it is also the last (a one-item list,
            // lastIndex 0), otherwise rounded only on top.
            if (position == 0) {
                val name = bean.name
                if (holder.lastIndex() == 0) {
                    root.setBackgroundResource(R.drawable.ts_bg_write_radius_6)
                } else {
                    root.setBackgroundResource(R.drawable.ts_bg_write_top_radius_6)
                }
            } else if (position == holder.lastIndex()) {
                val name = bean.name
                root.setBackgroundResource(R.drawable.ts_bg_write_bottom_radius_6)
            } else {
                root.setBackgroundColor(holder.context().getColor(R.color.color_white))
            }
        }
        val tvName: TextView = holder.getView(R.id.item_dialog_language_tv_name) as AppCompatTextView
        if (CollectionUtils.isNotNull(tvName)) {
            tvName.setText(bean.name)
            // Selected languages get the accent colour, all others the dark grey text colour.
            if (bean.isSelected) {
                tvName.setTextColor(holder.context().getColor(R.color.color_00ADCC))
            } else {
                tvName.setTextColor(holder.context().getColor(R.color.color_333333))
            }
        }
    }
}
