/*
 * Forwards an activity result to the owning fragment's next permission request and ignores the
 * result itself.
 */
package com.raltevo.simple

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultDispatcher(private val owner: PermissionFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Kind 0 requests overlay; any other kind requests install-packages.
        when (kind) {
            0 -> owner.requestOverlayPermission()
            else -> owner.requestInstallPackages()
        }
    }
}
