package com.raltevo.simple

/**
 * The one-key page's theme and layouts; -1 means none given, so the bundled layout or style is
 * used.
 */
data class UiLayoutConfig(
    val themeAttr: Int,
    val loginLayoutRes: Int,
    val huaweiLayoutRes: Int
)
