/*
 * Handles long presses on rows of three lists, picked by a type code fixed at construction. Each
 * public constructor hands its owner, a view and a holder or bean to the private one, which keeps
 * them untyped in first, second and third. onLongClick casts them back for that type. The two text
 * branches open a centered delete popup, and the document branch forwards to the adapter's click
 * callback.
 */
package com.raltevo.simple

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.collect.DeleteDialogCallback
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.history.DeleteMenuCallback
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

class ItemLongClickListener2 : View.OnLongClickListener {
  /**
   * The meaning of first, second and third depends on type, so each value must match what that
   * type's branch casts it to.
   */
  private constructor(
    type: Int,
    o: Any,
    item: Any,
    data: Any
  ) {
    this.type = type
    this.first = o
    this.second = item
    this.third = data
  }

  constructor(
    thiz: HomeCollectFragment,
    container: ConstraintLayout,
    holder: ItemViewHolder
  ) : this(HOME_COLLECT, thiz, container, holder)

  constructor(
    thiz: TextTranslationHistoryActivity,
    container: ConstraintLayout,
    holder: ItemViewHolder
  ) : this(TEXT_HISTORY, thiz, container, holder)

  /**
   * Unlike the other constructors, second is the holder and third the bean here.
   */
  constructor(
    thiz: DocTransHistoryAdapter,
    holder: DocTransHistoryAdapter.DocRecordViewHolder,
    itemBean: DocumentTransHistoryBean,
  ) : this(DOCUMENT_HISTORY, thiz, holder, itemBean)

  val type: Int
  val first: Any
  val second: Any
  val third: Any

  override fun onLongClick(v: View): Boolean {
    // Only the literals 0 and 1 are matched; any other value, including TEXT_HISTORY (2), goes to
    // the else branch.
    when (type) {
      0 -> {  // HomeCollectFragment
        val thiz = first as HomeCollectFragment
        val container = second as ConstraintLayout
        val holder = third as ItemViewHolder
        val item = holder.item as TextTransCollectBean
        val position = holder.bindingAdapterPosition
        // The old popup is dismissed before the field is overwritten, so it is not left showing
        // unreachable.
        thiz.popupWindow?.dismiss()
        thiz.popupWindow = VoiceTransPopup(
          thiz.requireContext()!!,
        )
        val result = IntArray(2)
        container.getLocationOnScreen(result)
        val screenWidth: Int =
          DimensionUtils.getScreenWidth(thiz.requireContext())
        // Only x is replaced, which centers the popup: a screen width of 1080 and a content width
        // of 400 give (1080 - 400) / 2 = 340, and y keeps the container's on-screen top.
        result[0] =
          (screenWidth - thiz.popupWindow!!.contentView.measuredWidth) / 2
        thiz.popupWindow?.setListener(
          DeleteDialogCallback(
            item,
            thiz,
            position
          )
        )
        thiz.popupWindow?.showAnchored(
          container,
          false,
          0,
          result,
          0,
          DimensionUtils.dpToPx(6f),
          DimensionUtils.getStatusBarHeight(thiz.requireContext())
        )
        // Returning true consumes the long press, so no ordinary click follows.
        return true
      }
      1 -> {  // DocTransHistoryAdapter
        val thiz = first as DocTransHistoryAdapter
        val holder = second as DocTransHistoryAdapter.DocRecordViewHolder
        val itemBean = third as DocumentTransHistoryBean
        // If the callback is null nothing happens, but the press is still consumed.
        thiz.onItemClickListener?.invoke(
          holder.container,
          itemBean,
          holder.adapterPosition
        )
        return true
      }
      else -> {  // TextTranslationHistoryActivity
        val thiz = first as TextTranslationHistoryActivity
        val container = second as ConstraintLayout
        val holder = third as ItemViewHolder
        val item = holder.item as TextTransHistoryBean
        val position = holder.bindingAdapterPosition
        thiz.popupWindow?.dismiss()
        thiz.popupWindow = VoiceTransPopup(
          thiz,
        )
        val result = IntArray(2)
        container.getLocationOnScreen(result)
        val screenWidth: Int =
          DimensionUtils.getScreenWidth(thiz)
        result[0] =
          (screenWidth - thiz.popupWindow!!.contentView.measuredWidth) / 2
        thiz.popupWindow?.setListener(
          DeleteMenuCallback(
            item,
            thiz,
            position
          )
        )
        thiz.popupWindow?.showAnchored(
          container,
          false,
          0,
          result,
          0,
          DimensionUtils.dpToPx(6f),
          DimensionUtils.getStatusBarHeight(thiz)
        )
        return true
      }
    }
  }

  companion object {
    const val HOME_COLLECT: Int = 0
    const val DOCUMENT_HISTORY: Int = 1
    const val TEXT_HISTORY: Int = 2
  }
}
