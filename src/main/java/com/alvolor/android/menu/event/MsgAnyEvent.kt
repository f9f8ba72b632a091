/*
 * An event that carries an integer code and an optional payload of any type, which defaults to
 * null.
 */
package com.alvolor.android.menu.event

data class MsgAnyEvent(val code: Int, val any: Any? = null)
