package com.alvolor.android.menu.bean

/**
 * If a field is left out at construction, errorCode defaults to -1 and flowNumber to null.
 */
data class DocTransBean(val errorCode: Int = -1, val flowNumber: String? = null)
