package com.raltevo.simple

/**
 * 生成倒计时 Flow
 * @param from 起始秒
 */
suspend fun countdown(from: Int, emitter: kotlinx.coroutines.flow.FlowCollector<Int>) {
    // Waits one second before each value. For example, from 3 emits 3, 2, 1, 0 over four seconds,
    // and a negative from emits nothing.
    for (i in from downTo 0) {
        kotlinx.coroutines.delay(1000L)
        emitter.emit(i)
    }
}
