/*
 * Tracks connectivity for a fragment's lifetime. The constructor looks up ConnectivityManager from
 * the fragment's context, registers a default-network callback and attaches itself to the
 * fragment's lifecycle. onDestroy unregisters that same callback and drops the listener. Failures
 * in either call are caught and written to the debug log instead of thrown. isNetworkAvailable
 * answers from the active network's capabilities.
 */
package com.alvolor.android.menu.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the device's network for a fragment: NetChangeCallback is registered while the fragment
 * lives and reports to [listener] through MainHandler.
 */
class NetChangeObserver(fragment: Fragment) : DefaultLifecycleObserver {

    enum class NetType { NETWORK_WIFI, NETWORK_MOBILE, NETWORK_NO }

    enum class Status { STATUS_INIT, STATUS_NO, STATUS_OK }

    interface OnNetChangeListener {
        fun onDisconnected()

        fun onConnected(networkType: NetType)

        fun onNetTypeChanged(networkType: NetType)
    }

    @JvmField
    var connectivityManager: ConnectivityManager? = null
    @JvmField
    var lastNetType: NetType = NetType.NETWORK_NO
    @JvmField
    var lastStatus: Status = Status.STATUS_INIT
    @JvmField
    var listener: OnNetChangeListener? = null
    @JvmField
    var lastTipTime: Long = 0
    /**
     * Built once per observer, so the instance registered in init is the same one unregistered in
     * onDestroy.
     */
    private val callback = NetChangeCallback(this)

    init {
        // Null when the fragment has no context yet; registration is then skipped and
        // isNetworkAvailable returns false.
        connectivityManager =
            fragment.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        try {
            connectivityManager?.registerDefaultNetworkCallback(callback)
        } catch (e: Exception) {
            log("registerDefaultNetworkCallback failed: " + e.message)
        }
        fragment.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        try {
            connectivityManager?.unregisterNetworkCallback(callback)
        } catch (e: Exception) {
            log("unregisterNetworkCallback failed: " + e.message)
        }
        // Cleared so the observer no longer holds the fragment's listener after destroy.
        listener = null
    }

    fun isNetworkAvailable(): Boolean {
        val manager = connectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // True only when a manager exists, the active network has capabilities, and those include
        // INTERNET.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun showTip(tip: String) {
        log(tip)
    }

    fun log(message: String) {
        Log.d("NetChangeObserver", message)
    }
}
