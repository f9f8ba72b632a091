/*
 * Runs a flow of 0 until repeatCount. emitValue runs once before the first value, emitLimit sees
 * each value while the scope is active, and predicate collects it.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.collectFlow(
    repeatCount: Int,
    emitLimit: (Int) -> Unit,
    emitValue: () -> Unit,
    predicate: (Int) -> Unit
) {
    val scope = this
    // catch swallows exceptions from the builder, onStart and onEach but not from predicate; a
    // repeatCount of 0 or less still runs emitValue.
    flow {
        repeat(repeatCount) { emit(it) }
    }
        .onEach { if (scope.isActive) emitLimit(it) }
        .onStart { emitValue() }
        .catch { }
        .collect { predicate(it) }
}
