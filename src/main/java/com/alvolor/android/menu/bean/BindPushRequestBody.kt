/*
 * Holds the four string fields of a push-binding request.
 */
package com.alvolor.android.menu.bean

data class BindPushRequestBody(
    val deviceToken: String,
    val os: String,
    val openId: String,
    val debug: String
)
