package com.alvolor.android.menu.bean

/**
 * What the webpage translation script needs: the language pair, who asks (open id or guest id),
 * the token, the app version and package. The language pickers change langFrom and langTo.
 */
data class WebpageParam(
    var langFrom: String,
    var langTo: String,
    val identifier: String?,
    val token: String?,
    val version: String,
    val packageName: String
)
