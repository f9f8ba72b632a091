/*
 * An inline value class over a list of Cell objects, printed as Line(cells=[...]).
 */
package com.raltevo.simple

import com.fondesa.recyclerviewdivider.Cell
import kotlin.jvm.JvmInline

@JvmInline
value class TableLine(val cells: List<Cell>) {
    override fun toString(): String = "Line(cells=$cells)"
}
