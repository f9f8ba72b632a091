/*
 * Installs click listeners built from a delay and a block: DebouncedClickListener2 with a default
 * delay of 500, ViewClickAction with 1000.
 */
@file:JvmName("ViewClickExtKt")

package com.raltevo.simple

import android.view.View

/**
 * 防连点
 *
 * @receiver View
 * @param block Function1<View, Unit>
 */
fun View.setOnDebouncedClickListener(delay: Long = 500, block: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener2(delay, block))
}

inline fun View.setOnThrottledClickListener(delay: Long = 1000, noinline block: (View) -> Unit) {
    setOnClickListener(ViewClickAction(delay, block))
}
