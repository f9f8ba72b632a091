/*
 * Passes the collector to flow.f and suspends until that call returns.
 */
package com.raltevo.simple

/**
 * 交由 flow 向指定收集器输出数据
 */
suspend fun forwardValue(flow: od<Any, Any>, collector: kotlinx.coroutines.flow.FlowCollector<Any>) {
    flow.f(collector)
}
