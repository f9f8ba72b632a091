package com.raltevo.simple

import kotlin.jvm.JvmInline

@JvmInline
value class TableLine(val cells: List<TableCell>) {
    /**
     * Prints as "Line(...)" rather than with the class name.
     */
    override fun toString(): String = "Line(cells=$cells)"
}
