package com.raltevo.simple

/** The currency sign that prefixes a fetched price, e.g. symbolOf('¥'). */
object CurrencySymbols {
    @JvmStatic
    fun symbolOf(symbol: Char): CharSequence = StringBuilder().append(symbol)

    @JvmStatic
    fun from(symbol: Char): CharSequence = symbolOf(symbol)
}
