package com.raltevo.simple

import com.tools.pay.PayApi
import kotlinx.coroutines.withContext

suspend fun refreshState(callback: RefreshCallback?) {
    // If the state is pending an update, verify its readiness
    if (SubscriptionStore.isRefreshPending) {
        // Perform readiness check in a background thread
        withContext(AppDispatchers.background) {
            // The flag is cleared only after checkReady returns. If it throws, the flag stays set
            // and the next call checks again.
            PayApi.client.checkReady()  // Check the readiness of the API or process
        }

        // Reset the pending state flag
        SubscriptionStore.isRefreshPending = false
    }

    // Fetch user information
    val userInfo = PaySdkCore.fetchUserInfo()

    // Deliver the result on the main thread
    withContext(AppDispatchers.main) {
        // A null userInfo counts as failure, and a null callback drops the result.
        val isSuccess = userInfo != null  // Determine if the refresh was successful based on the user data
        callback?.onResult(isSuccess, userInfo)  // Callback to notify the result of the refresh
    }
}
