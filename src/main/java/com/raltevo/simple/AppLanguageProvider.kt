package com.raltevo.simple

/** The language tag the phone login reports ("lang"), e.g. "zh-CN". */
object AppLanguageProvider : () -> String {
    override fun invoke(): String = LanguageConstants.getAppLanguageForApi()
}
