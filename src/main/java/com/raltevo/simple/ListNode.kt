/*
 * Lock-free doubly linked list node. Next links are authoritative and are changed by
 * compare-and-set, while prev links are hints that findLivePrev and updatePrevOf repair. A node is
 * removed by swapping its next link for a RemovedRef, after which later walks unlink it. Pending
 * operations sit in next links as Decider objects, which getNext and findLivePrev run before going
 * on.
 */
package com.raltevo.simple

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Node of a lock-free doubly linked list; links are changed through field updaters.
 */
open class ListNode {

    @Volatile
    @JvmField
    var _next: Any? = this

    @Volatile
    @JvmField
    var _prev: Any? = this

    /**
     * Caches the RemovedRef wrapping this node, so every predecessor that removes itself while
     * pointing here reuses one wrapper.
     */
    @Volatile
    private var _removedRef: Any? = null

    /** Returns the next link, helping any pending descriptor to finish first. */
    fun getNext(): Any? {
        while (true) {
            val next = _next
            if (next !is Decider) return next
            next.process(this)
        }
    }

    @PublishedApi
    internal fun insertIfNext(insert: ListNode, decision: ListNode): Boolean {
        // Links are written before the CAS publishes the node, so a thread that sees it through
        // this node also sees its links; fails with no change if next is no longer decision.
        PREV.lazySet(insert, this)
        val nextUpdater = NEXT
        nextUpdater.lazySet(insert, decision)
        if (!nextUpdater.compareAndSet(this, decision, insert)) return false
        insert.updatePrevOf(decision)
        return true
    }

    fun getNextLive(): ListNode {
        val next = getNext()
        // When this node is removed, its next link is a RemovedRef, so the wrapped successor is
        // returned.
        return ((next as? RemovedRef)?.ref) ?: next as ListNode
    }

    fun getPrevLive(): ListNode {
        val prev = findLivePrev(null)
        if (prev == null) {
            var curr = _prev as ListNode
            while (curr.isRemoved()) {
                curr = curr._prev as ListNode
            }
            return curr
        }
        return prev
    }

    /**
     * Walks back to the nearest live predecessor, unlinking removed nodes on the way.
     * Returns null if this node itself has been removed.
     */
    fun findLivePrev(op: Decider?): ListNode? {
        tryResolvePrev@ while (true) {
            val oldPrev = _prev as ListNode
            var prev = oldPrev
            var last: ListNode? = null
            while (true) {
                val prevNext = prev._next
                // Found a predecessor that still links here; the prev hint is updated by CAS if
                // the walk moved, and the walk restarts if another thread changed it first.
                if (prevNext === this) {
                    if (oldPrev === prev) return prev
                    if (!PREV.compareAndSet(this, oldPrev, prev)) continue@tryResolvePrev
                    return prev
                }
                if (isRemoved()) return null
                if (prevNext == null) return prev

                when {
                    prevNext is Decider -> {
                        prevNext.process(prev)
                        continue@tryResolvePrev
                    }
                    prevNext is RemovedRef -> {
                        // Unlinks the removed prev by pointing last's next past it, then rechecks
                        // from last; with no last known, it steps back along prev links instead.
                        if (last != null) {
                            if (!NEXT.compareAndSet(last, prev, prevNext.ref)) continue@tryResolvePrev
                            prev = last
                            last = null
                        } else {
                            prev = prev._prev as ListNode
                        }
                    }
                    else -> {
                        last = prev
                        prev = prevNext as ListNode
                    }
                }
            }
        }
    }

    fun updatePrevOf(node: ListNode) {
        var oldPrev: ListNode
        do {
            oldPrev = node._prev as ListNode
            // Gives up once this node's next is no longer node, so a stale prev is never
            // installed.
            if (getNext() !== node) return
        } while (!PREV.compareAndSet(node, oldPrev, this))
        if (isRemoved()) node.findLivePrev(null)
    }

    fun removeFromList() {
        (getNext() as RemovedRef).ref.removeDeletedNodes()
    }

    @PublishedApi
    internal fun removeDeletedNodes() {
        var next = this
        // Follows next links through a run of removed nodes to the first one that is not removed,
        // then fixes its prev, which unlinks the run.
        while ((next.getNext() as? RemovedRef)?.let { it.ref }?.also { next = it } != null) {
        }
        next.findLivePrev(null)
    }

    open fun isRemoved(): Boolean = getNext() is RemovedRef

    open fun tryRemove(): Boolean = markRemoved() == null

    @PublishedApi
    internal fun markRemoved(): ListNode? {
        var curr: Any?
        var next: ListNode
        var removedRef: RemovedRef?
        do {
            curr = getNext()
            if (curr is RemovedRef) return curr.ref
            if (curr === this) return curr as ListNode
            next = curr as ListNode
            removedRef = next._removedRef as RemovedRef?
            if (removedRef == null) {
                removedRef = RemovedRef(next)
                REMOVED_REF.lazySet(next, removedRef)
            }
        } while (!NEXT.compareAndSet(this, curr, removedRef))
        next.findLivePrev(null)
        return null
    }

    @PublishedApi
    internal fun addWithOp(node: ListNode, next: ListNode, op: NodeOp): Int {
        PREV.lazySet(node, this)
        val nextUpdater = NEXT
        nextUpdater.lazySet(node, next)
        op.next = next
        // Returns 0 when next moved before the op was installed, 1 when proposeValue returns null,
        // otherwise 2.
        if (!nextUpdater.compareAndSet(this, next, op)) return 0
        return if (op.proposeValue(this) == null) 1 else 2
    }

    override fun toString(): String = "${this.classSimpleName}@${identityHashString(this)}"

    @PublishedApi
    internal abstract class NodeOp(
        @JvmField val node: ListNode
    ) : ConsensusNode<ListNode>() {
        @JvmField
        var next: ListNode? = null

        /**
         * Success moves the link from this op to node and fixes the prev of next; failure restores
         * the saved next. The CAS applies only while the op is still installed.
         */
        override fun onDecided(affected: ListNode, failure: Any?) {
            val success = failure == null
            val update = if (success) node else next
            if (update != null && NEXT.compareAndSet(affected, this, update) && success) {
                node.updatePrevOf(next!!)
            }
        }
    }

    class RemovedSentinel : Decider()

    companion object {
        @JvmField
        val NEXT: AtomicReferenceFieldUpdater<ListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_next")

        @JvmField
        val PREV: AtomicReferenceFieldUpdater<ListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_prev")

        @JvmField
        val REMOVED_REF: AtomicReferenceFieldUpdater<ListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_removedRef")
    }
}
