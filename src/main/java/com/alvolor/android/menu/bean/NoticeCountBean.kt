/*
 * Holds the number of unread notices as a single integer.
 */
package com.alvolor.android.menu.bean

data class NoticeCountBean(
    val unread: Int //未读数目
)
