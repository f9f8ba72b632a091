/*
 * Chooses for each divider whether to draw it: one pair of edges follows the two flags, the other
 * pair of edges is skipped, and interior dividers are drawn.
 */
package com.raltevo.simple

/**
 * 边缘分隔线过滤器
 *
 * 根据 Divider 的位置决定是否绘制，
 * 分别控制网格第一条和最后一条分隔线的绘制。
 *
 * @param includeFirst 是否绘制第一条分隔线
 * @param includeLast  是否绘制最后一行/列的分隔线
 */
class EdgeDividerFilter(
    val includeFirst: Boolean,
    val includeLast:  Boolean,
    isVertical:       Boolean
) : DividerFilter {

    override fun shouldDrawDivider(grid: GridDividerParams, divider: Divider): Boolean {
        return if (divider.isVertical) {
            // Rows are tested before columns, so a vertical divider in the first row uses
            // includeFirst even when it is also in the last column, while one in a middle row but
            // an edge column yields false.
            when {
                divider.isFirstRow                                -> includeFirst
                divider.isLastRow                                 -> includeLast
                !divider.isFirstColumn && !divider.isLastColumn   -> true   // 中间分隔线始终绘制
                else                                              -> false
            }
        } else {
            when {
                divider.isFirstColumn                             -> includeFirst
                divider.isLastColumn                              -> includeLast
                !divider.isFirstRow && !divider.isLastRow         -> true
                else                                              -> false
            }
        }
    }
}
