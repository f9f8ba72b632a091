/*
 * Returns the device's Android release version string from Build.VERSION.RELEASE.
 */
package com.raltevo.simple

object ReleaseVersionProvider : () -> String {
  override
    fun invoke(): String {
        return android.os.Build.VERSION.RELEASE
      }

}
