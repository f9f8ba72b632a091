/*
 * Turns milliseconds into four zero-padded texts: days, hours, minutes, seconds.
 */
package com.raltevo.simple

/** Splits a remaining time into two-digit day, hour, minute and second texts. */
object CountdownFormatter {
    @JvmStatic
    fun getCountDownTime(millis: Long): ArrayList<String> {
        // Zero or negative time gives all "00". For example, 90061000 ms is 90061 s, which yields
        // "01", "01", "01", "01".
        val totalSeconds = if (millis > 0) millis / 1000 else 0
        // Days have no cap, so 100 or more days give three digits.
        val days = totalSeconds / 86400
        val hours = totalSeconds % 86400 / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return arrayListOf(
            String.format("%02d", days),
            String.format("%02d", hours),
            String.format("%02d", minutes),
            String.format("%02d", seconds)
        )
    }
}
