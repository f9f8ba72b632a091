/*
 * Carries a numeric code, an info text and a server timestamp.
 */
package com.alvolor.android.menu.bean

data class Message(
    val code: Int,
    val messageInfo: String,
    val serverTime: Long
)
