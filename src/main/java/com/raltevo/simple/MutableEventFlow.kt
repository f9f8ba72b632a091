package com.raltevo.simple

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A stream of UI events that any thread may post to without suspending. Events wait in order until
 * a collector takes them, and each event reaches one collector once.
 */
class MutableEventFlow<T>(initial: T) : Flow<T> {
    private val channel = Channel<T>(Channel.UNLIMITED)
    private val flow = channel.receiveAsFlow()

    init {
        channel.trySend(initial)
    }

    fun post(value: T) {
        channel.trySend(value)
    }

    fun emit(value: T) = post(value)

    fun tryEmit(value: T): Boolean = channel.trySend(value).isSuccess

    fun send(value: T) = post(value)

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
