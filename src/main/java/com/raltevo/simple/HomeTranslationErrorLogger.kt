/*
 * Accepts any Throwable as an error callback and ignores it entirely.
 */
package com.raltevo.simple

object HomeTranslationErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
