package com.raltevo.simple

import java.math.BigDecimal

/**
 * Prices arrive in fen (1/100 yuan); changeF2Y gives the yuan text shown to the user, e.g. "1990"
 * becomes "19.9" and "1000" becomes "10". Text that is not a whole number is returned as it is.
 */
object PriceFormatter {
    @JvmStatic
    fun changeF2Y(fen: String): String {
        val amount = fen.trim().toLongOrNull() ?: return fen
        return BigDecimal.valueOf(amount).divide(BigDecimal(100)).toPlainString()
    }
}

/** The yuan text of a price in fen (see [PriceFormatter.changeF2Y]). */
fun String.pencePrice(): String = PriceFormatter.changeF2Y(this)
