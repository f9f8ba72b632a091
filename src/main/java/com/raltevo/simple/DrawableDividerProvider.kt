package com.raltevo.simple

import android.graphics.drawable.Drawable
import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid
import com.fondesa.recyclerviewdivider.drawable.DrawableProvider

/**
 * Implementation of [DividerProvider] that returns the same [Drawable] for every divider.
 *
 * @param drawable The [Drawable] to use for each divider.
 */
internal class DrawableDividerProvider internal constructor(private val drawable: Drawable) :
    DrawableProvider {
    override fun getDividerDrawable(
        grid: Grid,
        divider: Divider,
    ): Drawable {
        // grid and divider are ignored; the same instance is returned, so changing its bounds or
        // tint affects every divider.
        return drawable
    }
}
