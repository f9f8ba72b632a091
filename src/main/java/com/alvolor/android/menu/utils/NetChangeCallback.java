/*
 * Watches network changes through ConnectivityManager and reports them to the NetChangeObserver's
 * listener via MainHandler after a one second delay. onAvailable classifies the network by
 * transport, compares the result with the observer's lastNetType and lastStatus, and then updates
 * them; onLost posts a UiTaskRunnable unless the last type was already no network. Both post under
 * the token "NetChangeObserver2" and first remove anything still pending under it, so only the
 * latest event in a burst is delivered. The remaining callbacks only log.
 */
package com.alvolor.android.menu.utils;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.raltevo.simple.MainHandler;
import com.raltevo.simple.NetChangeRunnable;
import com.raltevo.simple.UiTaskRunnable;

public class NetChangeCallback extends ConnectivityManager.NetworkCallback {
    public NetChangeCallback(NetChangeObserver netChangeObserver) {
        super();
        this.observer = netChangeObserver;
    }

    /**
     * Holds the shared state that this callback reads and writes: connectivityManager, listener,
     * lastStatus and lastNetType.
     */
    public final NetChangeObserver observer;

    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        observer.log("onAvailable()");
        if (observer.connectivityManager == null) {
            return;
        }
        NetworkCapabilities networkCapabilities = observer.connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            return;
        }
        NetChangeObserver.NetType currentNetType;
        // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports counts as
        // Wi-Fi; anything else counts as no network.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            currentNetType = NetChangeObserver.NetType.NETWORK_WIFI;
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            currentNetType = NetChangeObserver.NetType.NETWORK_MOBILE;
        } else {
            currentNetType = NetChangeObserver.NetType.NETWORK_NO;
        }
        // An unchanged type returns here without posting anything and without updating lastStatus.
        if (observer.lastNetType == currentNetType) {
            return;
        }

        MainHandler.handler.removeCallbacksAndMessages("NetChangeObserver2");
        if (NetChangeObserver.Status.STATUS_NO == observer.lastStatus) {
            observer.log("从无网到有网");
            if (observer.listener != null) {
                // Delivered one second later unless a newer event removes it first; this branch
                // passes 0, and a type switch passes 1.
                MainHandler.handler.postAtTime(new NetChangeRunnable(this, currentNetType, 0), "NetChangeObserver2", SystemClock.uptimeMillis() + 1000);
            }
        } else {
            // From STATUS_INIT nothing is posted, so the first network seen after start is only
            // recorded below.
            if (NetChangeObserver.Status.STATUS_INIT != observer.lastStatus) {
                observer.log("之前就有网络，切换网络类型了 mLastStatus = " + observer.lastStatus);
                if (observer.listener != null) {
                    MainHandler.handler.postAtTime(new NetChangeRunnable(this, currentNetType, 1), "NetChangeObserver2", SystemClock.uptimeMillis() + 1000);
                }
            }
        }

        observer.lastStatus = NetChangeObserver.Status.STATUS_OK;
        observer.lastNetType = currentNetType;
    }


    @Override
    public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
        observer.log("onBlockedStatusChanged() blocked = " + blocked);
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
    }


    @Override
    public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
        observer.log("linkProperties =" + linkProperties);
    }


    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        observer.log("onLosing() maxMsToLive = " + maxMsToLive);

    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        observer.log("net is onLost");
        // Losing a network when the last type was already none posts nothing.
        if (observer.lastNetType == NetChangeObserver.NetType.NETWORK_NO) {
            return;
        }
        MainHandler.handler.removeCallbacksAndMessages("NetChangeObserver2");
        MainHandler.handler.postAtTime(new UiTaskRunnable(this), "NetChangeObserver2", SystemClock.uptimeMillis() + 1000);
    }


    @Override
    public void onUnavailable() {
        super.onUnavailable();
        observer.log(" onUnavailable() = ");
    }
}
