/*
 * Returns an iterator over sequence after checking that both sequence and function are non-null,
 * reporting them under the given parameter names.
 */
package com.raltevo.simple

import kotlin.jvm.internal.Intrinsics

fun sequenceIterator(sequence: Sequence<*>?, sequenceName: String?, function: Function1<*, *>?, functionName: String?): Iterator<*> {
    // 按传入的参数名校验 sequence 与 function 非空，再返回 sequence 的迭代器
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return sequence!!.iterator()
}
