package com.alvolor.android.menu.bean

/**
 * If a field is left out at construction, errorCode defaults to -1 and flowNumber to null.
 * content is the translated text; only the result query carries it.
 */
data class DocTransBean(val errorCode: Int = -1, val flowNumber: String? = null, val content: String? = null)
