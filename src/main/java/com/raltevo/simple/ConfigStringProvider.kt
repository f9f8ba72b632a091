/*
 * Returns SignatureUtils.parse applied to the value held by LanguageConstants.lazyNu.
 */
package com.raltevo.simple

object ConfigStringProvider : () -> Any {
    override fun invoke(): Any {
        return SignatureUtils.parse(LanguageConstants.lazyNu.value)
    }
}
