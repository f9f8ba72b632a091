package com.raltevo.simple

/**
 * Every call builds a new NetworkMonitor; nothing is shared.
 */
internal object DefaultInstanceFactory: () -> Any? {
    override fun invoke(): Any? {
        return NetworkMonitor()
    }
}
