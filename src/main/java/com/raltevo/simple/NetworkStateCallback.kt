/*
 * Keeps NetworkMonitor.networkAvailable in step with connectivity callbacks: it is set to true
 * when a network becomes available and to false when one is lost.
 */
package com.raltevo.simple

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(
    val owner: NetworkMonitor,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        owner.networkAvailable = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        owner.networkAvailable = false
    }
}
