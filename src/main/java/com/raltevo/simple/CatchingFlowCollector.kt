/*
 * Forwards each value downstream, and because the exception is stored in the shared Ref before it
 * is rethrown, whoever owns that Ref can later tell the failure came from downstream emission.
 */
package com.raltevo.simple

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** 把每个值转交给 [upstream]，出错时先把异常记录到 [errorHolder] 再重新抛出 */
class CatchingFlowCollector<T>(
    val upstream: FlowCollector<in T>,
    val errorHolder: Ref.ObjectRef<Throwable>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            upstream.emit(value)
        } catch (e: Throwable) {
            errorHolder.element = e
            throw e
        }
    }
}
