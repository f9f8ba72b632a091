/*
 * Immutable value pairing a phone string with a remark string.
 */
package com.alvolor.android.menu.bean

data class ContactUsInfoBean(val phone: String, val remark: String)
