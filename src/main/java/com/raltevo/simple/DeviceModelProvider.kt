/*
 * A function object that returns the device model taken from Build.MODEL.
 */
package com.raltevo.simple

import android.os.Build

/**
 * 作用：返回当前设备的型号。
 */
object DeviceModelProvider : () -> String {

    override fun invoke(): String {
        return Build.MODEL
    }
}
