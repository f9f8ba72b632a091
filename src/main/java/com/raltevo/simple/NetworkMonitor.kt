/*
 * Holds a network-availability flag that is set once, when the monitor is built, from the
 * capabilities of the active network. A process-wide instance comes from lazyInstance, which
 * builds it on first access through NetworkMonitorInitializer; INSTANCE is a constant null.
 */
package com.raltevo.simple

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Lambda

class NetworkMonitor() {
    /** Whether a network with internet access is up; NetworkStateCallback keeps it current. */
    var networkAvailable: Boolean = false

    val connectivityManager = ContextCompat.getSystemService(
        AppContext.context,
        ConnectivityManager::class.java
    )

    init {
        val currentNetwork = connectivityManager?.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        // A null manager, no active network or no capabilities all give null here, and the == true
        // comparison turns that into false.
        networkAvailable = currentNetwork?.run {
            hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } == true // 判断当前是否有网络


        /**
         * 当前有对应网络时触发（从没网络 → 有网络）（2G/3G/4G/Wifi）等
         * 对应 onLost
         */
        val networkCallback: ConnectivityManager.NetworkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                }

                /**
                 * 当前网络断开时触发（有网络 → 无网络）
                 * 对应 onAvailable
                 */
                override fun onLost(network: Network) {
                    super.onLost(network)
                }
            }
    }

    companion object {
        val INSTANCE: NetworkMonitor? = null


        /**
         * SYNCHRONIZED means concurrent first readers share one constructed monitor.
         */
        val lazyInstance: Lazy<NetworkMonitor> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkMonitorInitializer)
    }

    /**
     * Passed as the initializer of lazyInstance; each invoke builds a fresh monitor.
     */
    object NetworkMonitorInitializer : Lambda<NetworkMonitor>(0), Function0<NetworkMonitor> {
        override fun invoke(): NetworkMonitor {
            return NetworkMonitor()
        }
    }


}
