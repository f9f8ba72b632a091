package com.raltevo.simple

/**
 * Subscription and notice settings: whether notifications are switched on in the app, and whether
 * the subscription state must be fetched again.
 */
object SubscriptionStore : PreferenceStore() {
    override fun getPreferencesName(): String = "SubscriptionStore"

    var notificationEnabled: Boolean
        get() = getPreferences().getBoolean("notification_enabled", true)
        set(value) = putBoolean("notification_enabled", value)

    var isRefreshPending: Boolean
        get() = getPreferences().getBoolean("is_refresh_pending", false)
        set(value) = putBoolean("is_refresh_pending", value)
}
