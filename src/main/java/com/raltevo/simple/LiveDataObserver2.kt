package com.raltevo.simple

import androidx.lifecycle.Observer

/** A LiveData observer that hands each non-null value to [block]; [flag] is kept for the caller. */
class LiveDataObserver2<T>(private val block: (T) -> Unit, val flag: Int) : Observer<T> {
    override fun onChanged(value: T) {
        if (value != null) block(value)
    }
}
