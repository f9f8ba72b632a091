package com.raltevo.simple

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid
import com.fondesa.recyclerviewdivider.size.SizeProvider
import kotlin.math.roundToInt

/**
 * [DividerSizeProvider] 默认实现，返回divider drawable固有尺寸
 *
 * @param context `Context`
 * @param fixedSize divider的强制尺寸
 */
class GridDividerSize(
  context: Context,
  @Px @VisibleForTesting @JvmField val fixedSize: Int?
) : SizeProvider {

  /**
   * Fallback size of 1dp in pixels, e.g. 3 px at density 3.0.
   */
  @Px @JvmField val defaultSize: Int =
    TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      1f,
      context.resources.displayMetrics
    ).roundToInt()

  @Px
  override fun getDividerSize(
    grid: Grid,
    divider: Divider,
    dividerDrawable: Drawable
  ): Int {

    // A fixed size overrides the drawable's own size for every divider.
    if (fixedSize != null) {
      return fixedSize
    }

    // Horizontal dividers use the drawable height, others the width; -1 means no intrinsic size, so
    // defaultSize is used.
    return if (divider.orientation.isHorizontal) {
      dividerDrawable.intrinsicHeight
    } else {
      dividerDrawable.intrinsicWidth
    }.takeIf { it != -1 } ?: defaultSize
  }
}
