package com.raltevo.simple

import kotlin.coroutines.coroutineContext

/**
 * Holds one value. A null value is stored as NullSurrogate.NULL, so _state itself never holds
 * null.
 */
class StateFlowImpl<T>(initialState: Any?) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<T>, CancellableFlow<T> {

    @Volatile
    private var _state: Any? = initialState // T | NULL

    @JvmField
    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() {
            val state = _state
            return if (state === NullSurrogate.NULL) null as T else state as T
        }
        set(value) {
            val newState: Any = value ?: NullSurrogate.NULL
            var curSequence: Int
            var curSlots: Array<StateFlowSlot?>?
            synchronized(this) {
                // Compared with equals, so setting an equal but distinct object stores nothing and
                // notifies no one.
                if (_state == newState) return // Don't do anything if value is not changing
                _state = newState
                curSequence = sequence
                if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                    curSequence++ // make it odd
                    sequence = curSequence
                } else {
                    // update is already in process, notify it, and return
                    sequence = curSequence + 2 // change sequence to notify, keep it odd
                    return
                }
                curSlots = slots // read current reference to collectors under lock
            }
            /*
                Fire value updates outside of the lock.
                Loop until no further update arrived while the collectors were being notified.
             */
            while (true) {
                val slotsToNotify = curSlots
                if (slotsToNotify != null) {
                    for (slot in slotsToNotify) {
                        if (slot != null) {
                            // mark the slot as pending, or resume its waiting collector
                            while (true) {
                                // A slot whose state is null is skipped.
                                val state = slot._state ?: break
                                if (state === StateFlowSymbols.PENDING) break
                                if (state === StateFlowSymbols.NONE) {
                                    // An idle collector gets PENDING so its next loop proceeds
                                    // without suspending. A waiting continuation is swapped to
                                    // NONE before it is resumed, so it is resumed once.
                                    if (StateFlowSlot.STATE_UPDATER.compareAndSet(slot, state, StateFlowSymbols.PENDING)) break
                                } else if (StateFlowSlot.STATE_UPDATER.compareAndSet(slot, state, StateFlowSymbols.NONE)) {
                                    (state as CancellableContinuationImpl<Unit>).resumeWith(Result.success(Unit))
                                    break
                                }
                            }
                        }
                    }
                }
                // check if the value was updated again while we were updating the old one
                synchronized(this) {
                    // Example: the first setter moves sequence 0 to 1. A concurrent setter moves
                    // it to 3 and returns. The first setter sees 3, not 1, and notifies again. On
                    // the next quiet pass it sets sequence to 4.
                    if (sequence == curSequence) { // nothing changed, we are done
                        sequence = curSequence + 1 // make sequence even again
                        return
                    }
                    // reread everything for the next loop under the lock
                    curSequence = sequence
                    curSlots = slots
                }
            }
        }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override fun tryEmit(value: T): Boolean {
        this.value = value
        // The setter never suspends or drops a value, so this is always true.
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector) collector.onSubscription()
            val collectorJob = coroutineContext[Job.Key]
            // _state never holds null, so the first pass always emits the current value.
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                val newState = _state
                // always check for cancellation
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NullSurrogate.NULL) null as T else newState as T)
                    oldState = newState
                }
                // take a pending update without suspending, otherwise wait for the next one
                val previous = StateFlowSlot.STATE_UPDATER.getAndSet(slot, StateFlowSymbols.NONE)!!
                if (previous !== StateFlowSymbols.PENDING) {
                    slot.awaitPending()
                }
            }
        } finally {
            // Runs on cancellation or when the collector throws, so the slot is always released.
            freeSlot(slot)
        }
    }

    override fun createSlot() = StateFlowSlot()

    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)
}
