/*
 * Passes an upstream value on only when its selected key is not equivalent to the last emitted
 * key. The first value always passes, because the key starts at a sentinel that means nothing has
 * been seen yet.
 */
package com.raltevo.simple

class DistinctByFlow<T>(
    @JvmField val upstream: ValueFlow<T>,
    @JvmField val keySelector: (T) -> Any?,
    @JvmField val areEquivalent: (Any?, Any?) -> Boolean
) : ValueFlow<T> {

    override suspend fun collect(collector: ValueCollector<T>) {
        var previousKey: Any? = UninitializedSentinel.NONE

        upstream.collect(object : ValueCollector<T> {
            override suspend fun emit(value: T) {
                val currentKey = keySelector(value)
                if (previousKey === UninitializedSentinel.NONE || !areEquivalent(previousKey, currentKey)) {
                    previousKey = currentKey
                    collector.emit(value)
                }
            }
        })
    }
}
