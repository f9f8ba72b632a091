/*
 * Keeps nodes in a flat array where slot i has children at 2i+1 and 2i+2, so the node smallest by
 * compareTo sits at slot 0. add appends and sifts up, removeAt moves the last node into the hole
 * and sifts it up or down, and swap rewrites each moved node's stored index so it matches its
 * slot. Slots from _size on hold null.
 */
package com.raltevo.simple

/**
 * An array-backed binary min-heap keyed by the node's `Comparable` ordering,
 * with each element tracking its own index via [HeapNode] so removal from an
 * arbitrary position is O(log n).
 */
open class BinaryHeap<T> where T : HeapNode, T : Comparable<in T> {

    @JvmField
    var elements: Array<T?>? = null

    @Volatile private var _size: Int = 0

    @PublishedApi
    internal fun add(node: T) {
        val task = node as TaskEventLoop.ScheduledTask
        task.setHeap(this)
        var e = elements
        if (e == null) {
            e = arrayOfNulls<HeapNode>(InitialCapacity) as Array<T?>
            elements = e
        } else if (_size >= e.size) {
            // Grow geometrically so the amortized cost of adding is constant.
            val newLength = _size * 2
            e = e.copyOf(newLength)
            elements = e
        }
        // The node lands in the old size slot: with size 3 it goes to slot 3 and size becomes 4.
        val newIndex = _size++
        e[newIndex] = node
        task.heapIndex = newIndex
        siftUp(newIndex)
    }

    @PublishedApi
    internal fun peek(): T? {
        return elements?.get(0)
    }

    fun isEmpty(): Boolean = _size == 0

    /**
     * Locks the heap, returns null when it is empty, and otherwise removes slot 0.
     */
    fun poll(): T? = synchronized(this) {
        if (_size <= 0) return null
        return removeAt(0)
    }

    @PublishedApi
    internal fun removeAt(index: Int): T {
        val e = elements!!

        // Swap the last element into place.
        val tail = --_size
        // When index is the tail, the node is already last, so nothing needs to move.
        if (index < tail) {
            swap(index, tail)
            val parent = (index - 1) / 2
            var moved = false
            // The moved-in node may be smaller than its new parent, for example index 5 against
            // parent 2. In that case it only needs to go up.
            if (index > 0 && e[index]!!.compareTo(e[parent]!!) < 0) {
                swap(index, parent)
                siftUp(parent)
                moved = true
            }
            if (!moved) {
                // Sift down, always towards the smaller child.
                var current = index
                while (true) {
                    var child = current * 2 + 1
                    if (child >= _size) {
                        break
                    }
                    val heap = elements!!
                    // Choosing the smaller child keeps the parent no larger than both children.
                    if (child + 1 < _size && heap[child + 1]!!.compareTo(heap[child]!!) < 0) {
                        child += 1
                    }
                    if (heap[current]!!.compareTo(heap[child]!!) <= 0) {
                        break
                    }
                    swap(current, child)
                    current = child
                }
            }
        }

        // After the swap, the removed node sits at tail. It is detached from the heap and given
        // index -1 before its slot is cleared.
        val result: T = e[tail]!!
        result.setHeap(null)
        result.setIndex(-1)
        e[tail] = null
        return result
    }

    fun siftUp(k: Int) {
        var index = k
        while (index > 0) {
            val e = elements!!
            val parent = (index - 1) / 2
            if (e[parent]!!.compareTo(e[index]!!) <= 0) {
                return
            }
            swap(index, parent)
            index = parent
        }
    }

    fun swap(a: Int, b: Int) {
        val e = elements!!
        val elementA = e[b]!!
        val elementB = e[a]!!
        e[a] = elementA
        e[b] = elementB
        elementA.setIndex(a)
        elementB.setIndex(b)
    }

    companion object {
        /** Starting capacity. */
        private const val InitialCapacity = 4
    }
}
