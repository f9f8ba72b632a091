package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * 作用：对 Flow 执行 emit() 操作的函数引用。
 */
object FlowEmitHolder {

    // 存储一个挂起函数的引用，用于后续调用
    @Suppress("UNCHECKED_CAST")
    val emitRef: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
        FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
