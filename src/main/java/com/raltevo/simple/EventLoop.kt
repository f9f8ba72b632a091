/*
 * Runs a dispatcher's queued tasks one at a time from a growable ring buffer and tracks use counts
 * so that shutdown happens once the last use ends. Tasks go in through enqueue and come out
 * through processNextTask, which getNextTime drives. incrementUseCount and decrementUseCount must
 * be paired with the same flag.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Unconfined uses add 2^32 each and other uses add 1, so both counts share one Long.
     */
    var activeCount = 0L
    var taskQueue: ArrayQueue<ResumableTask<*>>? = null
    var shutdownRequested = false

    open fun shutdown() {}

    fun decrementUseCount(unconfined: Boolean) {
        activeCount -= getUnitsFor(unconfined)
        if (activeCount > 0) return
        // Shutdown happens only when the count has fallen to zero or below and a non-unconfined
        // use was recorded earlier.
        if (shutdownRequested) shutdown()
    }

    fun enqueue(task: ResumableTask<*>) {
        val queue = taskQueue ?: ArrayQueue<ResumableTask<*>>().also {
            taskQueue = it
        }

        val elems = queue.elements

        elems[queue.tail] = task
        // The mask wraps only when the array length is a power of two, and doubling keeps it one.
        // For example, length 16 and tail 15 give (15 and 16) = 0.
        queue.tail = (elems.size - 1) and (queue.tail + 1)

        // Tail meeting head after a write means every slot is full.
        if (queue.tail == queue.head) {
            val oldSize = elems.size
            val newSize = oldSize shl 1

            val newElems = arrayOfNulls<Any>(newSize)

            // Unwrap the ring buffer: first the part from head to the end, then the part before head.
            elems.copyInto(newElems, 0, queue.head)
            queue.elements.copyInto(
                newElems,
                queue.elements.size - queue.head,
                0,
                queue.head
            )

            queue.elements = newElems
            queue.head = 0
            // The full old array holds exactly oldSize tasks, so the next free slot is oldSize.
            queue.tail = oldSize
        }
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        checkPositiveParallelism(parallelism)
        return this
    }

    open fun getNextTime(): Long {
        // Returns 0 when a task ran, meaning more work may be ready. Returns Long.MAX_VALUE when
        // the queue was empty or missing.
        if (!processNextTask()) return Long.MAX_VALUE
        return 0
    }

    fun incrementUseCount(unconfined: Boolean) {
        activeCount += getUnitsFor(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    val isThresholdReached: Boolean
        get() = activeCount >= getUnitsFor(true)

    fun processNextTask(): Boolean {
        val collection = taskQueue ?: return false

        val readPos = collection.head
        val writePos = collection.tail

        val res: ResumableTask<*>?
        if (readPos == writePos) {
            res = null
        } else {
            val elements = collection.elements
            val element = elements[readPos]

            elements[readPos] = null
            val newHeadIndex = readPos + 1
            val currentMask = elements.size - 1
            // The freed slot is nulled and head moves forward with the same mask as enqueue.
            collection.head = newHeadIndex and currentMask
            res = element as ResumableTask<*>
        }

        res?.run()
            ?: return false
        return true
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    fun getUnitsFor(unconfined: Boolean): Long {
        return if (unconfined) (1L shl 32) else 1L
    }

}
