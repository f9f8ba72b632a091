package com.raltevo.simple

/**
 * Something whose flag a posted ActionRunnable sets.
 */
interface FlagTarget {
    fun setFlag(flag: Boolean)
}
