package com.raltevo.simple

import com.alvolor.android.menu.utils.NetChangeCallback
import com.alvolor.android.menu.utils.NetChangeObserver

/**
 * Tells the observer's listener about a network that came back: code 0 after no network, code 1
 * for a switch of network type while connected.
 */
class NetChangeRunnable(
    private val callback: NetChangeCallback,
    private val netType: NetChangeObserver.NetType,
    private val code: Int
) : Runnable {
    override fun run() {
        val listener = callback.observer.listener ?: return
        if (code == 0) {
            listener.onConnected(netType)
        } else {
            listener.onNetTypeChanged(netType)
        }
    }
}
