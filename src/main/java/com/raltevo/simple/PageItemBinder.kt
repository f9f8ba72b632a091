/*
 * Binds one SkuDetail row: its isDefaultSelected flag sets the selected state of both the root and
 * the info text, the info text shows btnText, and the subscript shows btnTag.
 */
package com.raltevo.simple

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.realtime.translator.R
import com.alvolor.android.menu.bean.sub.SkuDetail

class PageItemBinder : BaseItemAdapter(R.layout.item_simple_page2_layout) {

    override fun convert(holder: ItemViewHolder, item: Any, position: Int) {
        val bean = item as SkuDetail
        val clContainer = holder.getView(R.id.item_simple_page2_root) as ConstraintLayout
        clContainer.isSelected = bean.isDefaultSelected

        val tvProductInfo = holder.getView(R.id.item_simple_page2_tv_info) as TextView
        tvProductInfo.isSelected = bean.isDefaultSelected

        holder.setText(
            R.id.item_simple_page2_tv_info,
            bean.external?.btnText
        )

        val tvProductSubScript = holder.getView(R.id.item_simple_page2_button_script) as TextView
        // A null external or a null or empty btnTag hides the subscript with GONE, so it takes no
        // layout space; its text is still assigned.
        tvProductSubScript.visibility =
            if (!TextUtils.isEmpty(bean.external?.btnTag)) View.VISIBLE else View.GONE
        tvProductSubScript.text = bean.external?.btnTag
    }
}
