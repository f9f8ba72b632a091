/*
 * Holds the settings for drawing dividers in a grid list and gives them value semantics: two
 * instances are equal when span count, orientation, layout direction and the lines list all match.
 */
package com.raltevo.simple

import com.fondesa.recyclerviewdivider.LayoutDirection
import com.fondesa.recyclerviewdivider.Orientation

class GridDividerParams(
    val spanCount: Int,
    val orientation: Orientation,
    val layoutDirection: LayoutDirection,
    val lines: List<TableLine>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridDividerParams) return false

        if (spanCount != other.spanCount) return false
        // Orientation is compared by reference, while the other fields are compared with equals.
        if (orientation !== other.orientation) return false
        return layoutDirection == other.layoutDirection && lines == other.lines
    }

    /**
     * Combines the same four fields as equals with the multiply-by-31 scheme, so equal instances
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = spanCount
        result = result * 31 + orientation.hashCode()
        result = result * 31 + layoutDirection.hashCode()
        result = result * 31 + lines.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder("Grid(spanCount=")
                .append(spanCount)
                .append(", orientation=")
                .append(orientation)
                .append(", layoutDirection=")
                .append(layoutDirection)
                .append(", lines=")
                .append(lines)
                .append(')')
                .toString()
    }
}
