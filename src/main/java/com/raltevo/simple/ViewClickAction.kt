package com.raltevo.simple

import android.view.View

/**
 * A click listener that runs [action] at most once per [delay] ms on each view.
 */
class ViewClickAction(delay: Long, @JvmField val action: (View) -> Unit) : DebouncedClickListener(false, delay)
