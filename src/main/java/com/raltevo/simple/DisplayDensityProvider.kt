/*
 * Supplies the system display's density in dpi as a decimal string, such as 440.
 */
package com.raltevo.simple

import android.content.res.Resources

object DisplayDensityProvider : () -> String {
    override fun invoke(): String {
        return Resources.getSystem().displayMetrics.densityDpi.toString()
    }
}
