/*
 * Holds process-wide state in one object; its first access loads the native okhelper library.
 */
package com.raltevo.simple

import android.app.Application

object AppGlobals {
    init {
        System.loadLibrary("okhelper")
    }

    lateinit var params: AppParams

    lateinit var application: Application

    var bean: TransResultHolder? = null

    var isReady = false
}
