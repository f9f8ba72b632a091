/*
 * Handles activity results for PermissionFragment, with type deciding what the result means. For
 * type 0 the result maps each permission name to a granted flag. The callback rebuilds
 * grantedPermissions and sorts each denied permission into permanentlyDeniedPermissions or
 * rationalePermissions, depending on shouldShowRequestPermissionRationale. It rechecks earlier
 * denials against PermissionChecker and then finishes the task. Type 1 moves on to
 * requestWriteSettings. Any other type asks the task to request pendingPermissions again.
 */
package com.raltevo.simple

import androidx.activity.result.ActivityResultCallback

class PermissionCallbackA(
    val permissionFragment: PermissionFragment,
    val type: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(res: Any) {
        when(type) {
            0 -> {
                // This cast is unchecked. A result that is not a map of names to Booleans fails
                // with ClassCastException, either here or when the entries are read.
                val result = res as Map<String, Boolean>
                // A result that arrives while the fragment is not ready is dropped, and the
                // permission sets stay unchanged.
                if (this.permissionFragment.isReady()) {
                    // Only grantedPermissions is cleared. The two denial sets keep entries from
                    // earlier results, which the recheck below then examines.
                    this.permissionFragment.permissionHelper.grantedPermissions.clear()
                    val needs = arrayListOf<String>()
                    val optional = arrayListOf<String>()
                    for (entry in result.entries) {
                        val item = entry.key
                        val granted = entry.value
                        if (granted) {
                            this.permissionFragment.permissionHelper.grantedPermissions.add(item)
                            this.permissionFragment.permissionHelper.permanentlyDeniedPermissions.remove(item)
                            this.permissionFragment.permissionHelper.rationalePermissions.remove(item)
                        } else {
                            // Example: for {A=true, B=false} where B shows no rationale, A is
                            // added to grantedPermissions and removed from both denial sets. B
                            // goes into optional and rationalePermissions and is removed from
                            // permanentlyDeniedPermissions.
                            val shouldShowRequestPermissionRationale: Boolean =
                                this.permissionFragment.shouldShowRequestPermissionRationale(item)
                            // A denial for which a rationale should be shown goes into needs and
                            // permanentlyDeniedPermissions.
                            if (shouldShowRequestPermissionRationale) {
                                needs.add(item)
                                this.permissionFragment.permissionHelper.permanentlyDeniedPermissions.add(item)
                            } else {
                                optional.add(item)
                                this.permissionFragment.permissionHelper.rationalePermissions.add(item)
                                this.permissionFragment.permissionHelper.permanentlyDeniedPermissions.remove(item)
                            }
                        }
                    }
                    // Entries from earlier results are rechecked against the current grant state.
                    // One now granted is taken out of permanentlyDeniedPermissions and added to
                    // grantedPermissions, while rationalePermissions keeps it.
                    val recheckList = arrayListOf<String>()
                    recheckList.addAll(this.permissionFragment.permissionHelper.permanentlyDeniedPermissions)
                    recheckList.addAll(this.permissionFragment.permissionHelper.rationalePermissions)
                    for (item in recheckList) {
                        // This checks the live grant state rather than the result map, so a
                        // permission granted outside this request is counted too.
                        val hasGranted: Boolean = PermissionChecker.isGranted(
                            this.permissionFragment.context, item
                        )
                        if (hasGranted) {
                            this.permissionFragment.permissionHelper.permanentlyDeniedPermissions.remove(
                                item
                            )
                            this.permissionFragment.permissionHelper.grantedPermissions.add(item)
                        }
                    }
                    val allGranted: Int = this.permissionFragment.permissionHelper.grantedPermissions.size
                    if (allGranted == this.permissionFragment.permissionHelper.normalPermissions.size) {
                        this.permissionFragment.task.finish()
                    } else {
                        this.permissionFragment.task.finish()
                    }
                }
            }

            1 -> {
                this.permissionFragment.requestWriteSettings()
            }

            else -> {
                // A new ArrayList is built from pendingPermissions, so the task receives its own
                // list.
                this.permissionFragment.task.requestAgain(ArrayList(this.permissionFragment.permissionHelper.pendingPermissions))
            }
        }
    }
}
