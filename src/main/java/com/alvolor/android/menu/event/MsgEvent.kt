/*
 * An event that carries an integer code and an account string, which defaults to empty.
 */
package com.alvolor.android.menu.event

data class MsgEvent(val code: Int, val account: String = "")
