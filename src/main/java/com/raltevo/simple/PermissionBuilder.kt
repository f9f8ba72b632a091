/*
 * Holds the state of one runtime permission request and starts it. startRequest stores the
 * callback, pins the screen orientation, links five chain tasks in a fixed order and starts the
 * first. Tasks ask for permissions through launchPermissionRequest, which passes them to one
 * hidden PermissionFragment found or added under a fixed tag. The granted, denied, permanently
 * denied, rationale and pending sets start empty and are exposed as mutable fields.
 */
package com.raltevo.simple

import android.content.pm.ActivityInfo
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class PermissionBuilder(activity: FragmentActivity?, fragment: Fragment?, normalPermissions: Set<String>, specialPermissions: Set<String>) {

    lateinit var activity: FragmentActivity
    private var fragment: Fragment? = null

    @JvmField
    val normalPermissions: Set<String>
    @JvmField
    val specialPermissions: Set<String>

    @JvmField
    val grantedPermissions: MutableSet<String> = mutableSetOf()
    @JvmField
    val deniedPermissions: MutableSet<String> = mutableSetOf()
    @JvmField
    val permanentlyDeniedPermissions: MutableSet<String> = mutableSetOf()
    @JvmField
    val rationalePermissions: MutableSet<String> = mutableSetOf()
    @JvmField
    val pendingPermissions: MutableSet<String> = mutableSetOf()

    @JvmField
    var callback: InsetsHolder? = null

    private var originalOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /**
     * activity is lateinit: when both activity and fragment are null it stays unset, and any later
     * read of it throws.
     */
    init {
        activity?.let { it ->
            this.activity = it
        }
        if (activity == null && fragment != null) {
            this.activity = fragment.requireActivity()
        }
        this.fragment = fragment
        this.normalPermissions = normalPermissions
        this.specialPermissions = specialPermissions
    }

    /**
     * The fragment's child manager is preferred, so the hidden fragment lives under that fragment;
     * without a fragment the activity's manager is used.
     */
    val fragmentManager: FragmentManager
        get() {
            val fragmentFm: FragmentManager? = fragment?.childFragmentManager
            return fragmentFm ?: activity.supportFragmentManager
        }

    val invisibleFragment: PermissionFragment
        get() {
            val existedFragment = fragmentManager.findFragmentByTag("InvisibleFragment")
            return if (existedFragment != null) {
                existedFragment as PermissionFragment
            } else {
                val invisibleFragment = PermissionFragment()
                // commitNowAllowingStateLoss adds it at once, so the next lookup by the same tag
                // finds it and repeated calls reuse it.
                fragmentManager.beginTransaction().add(invisibleFragment, "InvisibleFragment").commitNowAllowingStateLoss()
                invisibleFragment
            }
        }

    fun getTargetSdkVersion(): Int {
        return activity.applicationInfo.targetSdkVersion
    }

    fun startRequest(callback: InsetsHolder) {
        this.callback = callback

        // The previous orientation is saved first; switching to the sensor variant of the current
        // orientation keeps the screen from turning to the other orientation during the request,
        // and any other orientation is left as it is.
        originalOrientation = activity.requestedOrientation
        when (activity.resources.configuration.orientation) {
            ORIENTATION_PORTRAIT -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } // 7
            ORIENTATION_LANDSCAPE -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } // 6
        }

        val cn = ChainTaskStart(this)
        val s = BackgroundLocationTask(this)
        cn.next = s
        val s1 = ChainTaskShowRationale(this)
        s.next = s1
        val s2 = ChainTaskForwardToSettings(this)
        s1.next = s2
        val s3 = ManageStoragePermissionTask(this)
        s2.next = s3
        val s4 = ChainTaskFinish(this)
        s3.next = s4

        cn.start()
    }

    fun launchPermissionRequest(permissions: Set<String>, task: ChainTaskCallback) {
        val requestFragment = invisibleFragment
        requestFragment.permissionHelper = this
        requestFragment.task = task
        requestFragment.multiplePermissionsLauncher.launch(permissions.toTypedArray())
    }

}
