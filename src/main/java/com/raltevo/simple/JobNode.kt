/*
 * A base node stored in an Awaitable's state that removes itself when disposed. dispose reads the
 * job's state in a loop. If this node is the state, it swaps it for JobState.EMPTY with
 * compare-and-set. If another node is installed, it returns. If the state is not a node but holds
 * a parent handle, it detaches the parent.
 */
package com.raltevo.simple

abstract class JobNode : BaseNode(), Disposable, ParentHandleOwner {
    override fun isActive(): Boolean {
        return true
    }

    override val parentHandle: ParentHandle?
        get() {
            return null
        }

    /**
     * This must be assigned before dispose or toString runs, or reading the lateinit property
     * throws.
     */
    lateinit var job: Awaitable

    override fun dispose() {
        val _job = job
        while (true) {
            val state = _job.peekState()
            if (state !is JobNode) {
                if (state is ParentHandleOwner && state.parentHandle != null) {
                    detachParent()
                }
                return
            }
            if (state !== this) {
                return
            }
            // A failed swap means the state changed after peekState, so the loop reads it again.
            if (Awaitable.stateUpdater.compareAndSet(
                    _job,
                    state,
                    JobState.EMPTY
                )
            ) return
        }
    }

    override fun toString(): String {
        return "${javaClass.simpleName}@${DebugStrings.identityHashString(this)}" +
                "[job@${DebugStrings.identityHashString(job)}]"
    }
}
