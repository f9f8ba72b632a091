/*
 * Models one divider at (originX, originY) with its own orientation and checks it against the
 * grid's lines. A vertical grid picks the line by originY and the cell by originX; a horizontal
 * grid swaps them. The start and end checks compare an origin with a line or cell count, and
 * accumulatedSpan sums the span sizes of earlier cells.
 */
package com.raltevo.simple

import com.fondesa.recyclerviewdivider.Cell
import com.fondesa.recyclerviewdivider.Orientation

class Divider(val grid: GridDividerParams, val originX: Int, val originY: Int, val orientation: Orientation) {
    val isVertical = grid.orientation.isVertical

    val isStartDivider: Boolean
        get() =
            when {
                // With orientation.isHorizontal this is never a start divider. Otherwise it needs originX
                // at the line count, or at the end of a fully spanned line.
                orientation.isHorizontal -> false
                grid.orientation.isHorizontal -> originX == grid.lines.size
                else ->
                        originX == grid.lines[originY].cells.size &&
                                grid.lines[originY].cells.isFullSpan()
            }

    /**
     * Mirrors isStartDivider with the axes swapped: a vertical divider never qualifies; in a
     * vertical grid originY must equal the line count; otherwise originY must equal the cell count
     * of line originX, and that line must be fully spanned.
     */
    val isEndDivider: Boolean
        get() =
            when {
                orientation.isVertical -> false
                grid.orientation.isVertical -> originY == grid.lines.size
                else ->
                        originY == grid.lines[originX].cells.size &&
                                grid.lines[originX].cells.isFullSpan()
            }

    /**
     * Unlike the getters above, these two values are computed once, at construction.
     */
    val isAtLeadingEdge: Boolean = originX == 0 && orientation.isVertical

    val isAtTrailingEdge: Boolean = originY == 0 && orientation.isHorizontal

    /**
     * Count how many spans have been occupied before this divider
     */
    fun accumulatedSpan(): Int {
        // Throws IllegalArgumentException when the orientations differ. Example: vertical grid,
        // originY 0, originX 2, line spans [1, 2, 1] gives 1 + 2 = 3; an item position past the
        // line's cell count throws on the list index.
        require(orientation === grid.orientation) {
            "The accumulated span can be calculated only " +
                    "if the divider has the same orientation of its grid."
        }
        val originIndex: Int
        val itemPositionInLine: Int
        if (grid.orientation.isVertical) {
            originIndex = originY
            itemPositionInLine = originX
        } else {
            originIndex = originX
            itemPositionInLine = originY
        }

        val line = grid.lines[originIndex]
        var spans = 0
        for (i in 0 until itemPositionInLine) {
            spans += line.cells[i].spanSize
        }
        return spans
    }

    /**
     * Example: with spanCount 4, spans [2, 2] sum to 4 and give true, while [2, 1] give false.
     */
    fun List<Cell>.isFullSpan(): Boolean {
        return sumBy { it.spanSize } == grid.spanCount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Divider) return false
        if (grid != other.grid) return false
        if (originX != other.originX) return false
        if (originY != other.originY) return false
        // Orientation is compared by reference, and hashCode mixes the same four fields with
        // multiplier 31, so it stays consistent with equals.
        return orientation === other.orientation
    }

    override fun hashCode(): Int {
        return (31 * (31 * (31 * grid.hashCode() + originX) + originY) + orientation.hashCode())
    }

    override fun toString(): String {
        return "Divider(grid=$grid, originX=$originX, originY=$originY, orientation=$orientation)"
    }

}
