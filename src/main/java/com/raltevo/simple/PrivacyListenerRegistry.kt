package com.raltevo.simple

/**
 * Pages opened from the login page (the agreement pages) register here so that closing the login
 * page closes them too.
 */
object PrivacyListenerRegistry {
    val listeners: MutableList<Listener> = ArrayList()

    fun interface Listener {
        fun onListener()
    }
}
