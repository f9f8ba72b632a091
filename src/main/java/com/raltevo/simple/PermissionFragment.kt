/*
 * Fragment that holds the Activity Result registrations for permission requests and checks special
 * permissions. Each launcher is registered while the fragment is being constructed and pairs a
 * callback with this fragment and an index. One more registration in init keeps no launcher. Each
 * request method finishes task when the permission is already held or the platform version has no
 * such permission, and otherwise only reads permissionHelper. Both task and permissionHelper must
 * be assigned before any request method runs.
 */
package com.raltevo.simple

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.util.Objects

/**
 * 权限申请Fragment
 * 注册各类权限申请的结果回调
 */
class PermissionFragment : Fragment() {
    
    /**
     * Reading task or permissionHelper before they are assigned throws
     * UninitializedPropertyAccessException. isReady checks both.
     */
    lateinit var task: PermissionRequest
    lateinit var permissionHelper: PermissionBuilder

    /**
     * 判断 task 和 permissionHelper 是否均已初始化
     */
    fun isReady(): Boolean {
        // isInitialized inspects the backing field without reading it, so this check never throws.
        return this::permissionHelper.isInitialized && this::task.isInitialized
    }

    companion object {
        const val DEFAULT_REQUEST = 0
    }
    
    /**
     * 多权限申请 launcher
     */
    val multiplePermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionCallbackA(
                this,
                0,
            ),
        )
    
    /**
     * 单权限申请 launcher
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback2(
                this,
                0,
            ),
        )
    
    /**
     * 跳转页面返回结果 launcher
     */
    val activityLauncherA: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(
                this,
                0,
            ),
        )
    
    /**
     * 跳转页面返回结果 launcher
     */
    val activityLauncherB: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionCallbackA(
                this,
                1,
            ),
        )
    
    /**
     * 跳转页面返回结果 launcher
     */
    val activityLauncherC: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionResultCallback2(
                this,
                1,
            ),
        )
    
    /**
     * 跳转页面返回结果 launcher
     */
    val activityLauncherD: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(
                this,
                1,
            ),
        )
    
    /**
     * Runs during construction, after the property initializers above. registerForActivityResult
     * must be called before the fragment is created, so this registration cannot move to a later
     * lifecycle callback.
     */
    init {
        // 仅注册结果回调，不保留 launcher
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionCallbackA(
                this,
                2,
            ),
        )
    }

    /**
     * 检查安装未知应用权限（Android 8.0+），已授予则结束任务
     */
    fun requestInstallPackages() {
        // Below Android 8.0 there is no install-unknown-apps permission to request, so the task
        // finishes at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (requireActivity().packageManager.canRequestPackageInstalls()) {
                task.finish()
            } else {
                // 未授予：仅校验 permissionHelper 已初始化
                val helper = permissionHelper
                // Reading permissionHelper throws UninitializedPropertyAccessException if it was
                // never assigned, so this branch fails before requireNonNull runs when the helper
                // is missing.
                Objects.requireNonNull(helper)
                Objects.requireNonNull(permissionHelper)
            }
        } else {
            task.finish()
        }
    }

    /**
     * 检查管理所有文件访问权限（Android 11+），已授予则结束任务
     */
    fun requestAllFilesAccess() {
        // All-files access exists from Android 11, and older versions finish the task at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                task.finish()
            } else {
                // 未授予：仅校验 permissionHelper 已初始化
                val helper = permissionHelper
                Objects.requireNonNull(helper)
                Objects.requireNonNull(permissionHelper)
            }
        } else {
            task.finish()
        }
    }
    
    /**
     * 检查悬浮窗权限，已授予则结束任务
     */
    fun requestOverlayPermission() {
        // There is no SDK guard here, and Settings.canDrawOverlays exists from API 23.
        if (Settings.canDrawOverlays(context)) {
            task.finish()
        } else {
            // 未授予：仅校验 permissionHelper 已初始化
            val helper = permissionHelper
            Objects.requireNonNull(helper)
            Objects.requireNonNull(permissionHelper)
        }
    }
    
    /**
     * 检查修改系统设置权限，已授予则结束任务
     */
    fun requestWriteSettings() {
        // Follows the same flow as requestOverlayPermission, but checks whether the app may modify
        // system settings.
        if (Settings.System.canWrite(context)) {
            task.finish()
        } else {
            // 未授予：仅校验 permissionHelper 已初始化
            val helper = permissionHelper
            Objects.requireNonNull(helper)
            Objects.requireNonNull(permissionHelper)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isReady keeps onDestroy from throwing when the fragment is destroyed before task and
        // permissionHelper are set.
        if (isReady()) {
            // This line is reached only when both lateinit properties are set, so reading
            // permissionHelper here cannot throw.
            Objects.requireNonNull(permissionHelper)
        }
    }
}
