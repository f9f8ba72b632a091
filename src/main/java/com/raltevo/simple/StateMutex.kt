/*
 * A one-slot wait point for a view-model base class: allocate claims a free slot, release clears
 * it, and awaitChange lets one coroutine park in a slot that has been claimed.
 */
package com.raltevo.simple

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * 状态的等待槽位：_state 为 null 时空闲，为 SLOT_IDLE 时已占用，
 * 为 Continuation 时表示有协程在此等待
 */
class StateMutex : HomeTextTranslationViewModel<MutableStateSource>() {

    @Volatile
    @JvmField
    var _state: Any? = null

    override fun allocate(flow: MutableStateSource): Boolean {
        // Returns false when the slot is already taken, so a second allocate fails until release
        // is called.
        if (_state != null) return false
        _state = SLOT_IDLE
        return true
    }

    override fun release(flow: MutableStateSource): Array<Continuation<Unit>?> {
        // Returns EMPTY_CONTINUATIONS, so freeing the slot resumes no waiter.
        _state = null
        return EMPTY_CONTINUATIONS
    }

    suspend fun awaitChange(): Unit = suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = CancellableWaiter<Unit>(uCont.intercepted(), 1)
        cont.setupCancellation()
        // 槽位不是 SLOT_IDLE 时不挂起，立即恢复
        if (!stateUpdater.compareAndSet(this, SLOT_IDLE, cont)) {
            cont.resume(Unit)
        }
        cont.takeResult()
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<StateMutex, Any> =
            AtomicReferenceFieldUpdater.newUpdater(StateMutex::class.java, Any::class.java, "_state")
    }
}
