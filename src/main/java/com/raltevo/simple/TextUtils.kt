package com.raltevo.simple

import kotlin.jvm.internal.Intrinsics

// Rejects a null sequence or function, reporting the given names, and returns the sequence's length.
fun lengthOf(sequence: CharSequence?, name: String, replacement: Function1<*, *>?, state: String): Int {
    Intrinsics.checkNotNullParameter(sequence, name)
    Intrinsics.checkNotNullParameter(replacement, state)
    // Both checks above throw first if either argument is null.
    return sequence!!.length
}
