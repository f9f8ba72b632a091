package com.raltevo.simple

import android.os.Build

/** The device maker the phone login reports ("vendor"). */
object DeviceInfoProvider : () -> String {
    override fun invoke(): String = Build.MANUFACTURER
}
