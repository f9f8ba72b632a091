/*
 * Bundles several unrelated callbacks in one class. Each constructor stores two objects and a kind
 * number, and each callback method casts them back to the types that kind expects. Kind 3 serves
 * the account sign-in success, kind 6 the storage permission result, and kinds 4, 5, 7, 8, 9 and
 * 10 window insets. A callback must arrive only on an instance built for its kind, since the casts
 * throw ClassCastException otherwise.
 */
package com.raltevo.simple

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.support.account.result.AuthAccount
import com.realtime.translator.R
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.notice.detail.MsgDetailActivity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import kotlinx.coroutines.launch

// Shared callback; `kind` selects which pair of captured objects is used.
class DelegatingCallback :
    OnSuccessListener<AuthAccount>,
    OnApplyWindowInsetsListener,
    InsetsHolder {

    /**
     * Fixed by the constructor; only onApplyWindowInsets branches on it, and the other callbacks
     * assume their kind.
     */
    val kind: Int
    /**
     * First captured object; it is an activity, fragment or view depending on kind.
     */
    val first: Any?
    val onDeviceIdResult: Any?

    constructor(arg0: Activity, arg1: LoginHelper) {
        // Read only by onSuccess.
        kind = 3
        first = arg0
        onDeviceIdResult = arg1
    }
    constructor(arg0: View, arg1: SimultaneousTranslationFragment) {
        // Here first is the status bar placeholder view, and the fragment supplies the content
        // layout to pad.
        kind = 8
        first = arg0
        onDeviceIdResult = arg1
    }
    constructor(arg0: Fragment, arg1: DocTransResultActivity) {
        // Read only by onPermissionResult.
        kind = 6
        first = arg0
        onDeviceIdResult = arg1
    }
    constructor(arg0: CameraResultActivity, arg1: ConstraintLayout) {
        kind = 4
        first = arg0
        onDeviceIdResult = arg1
    }
    constructor(arg0: CollectAndHistoryResultActivity, arg1: ConstraintLayout) {
        kind = 5
        first = arg0
        onDeviceIdResult = arg1
    }
    constructor(arg0: MsgDetailActivity, arg1: View) {
        kind = 7
        first = arg0
        onDeviceIdResult = arg1
    }
    constructor(arg0: HomeTextTranslationFragment, arg1: ConstraintLayout) {
        kind = 9
        first = arg0
        onDeviceIdResult = arg1
    }
    constructor(arg0: VipSingleItemActivity, arg1: ConstraintLayout) {
        kind = 10
        first = arg0
        onDeviceIdResult = arg1
    }
    // Kinds 0 to 2 (a CameraX option matcher, a CameraX completer and an OAID SDK result) served
    // only library code: see README.md ("Files out of the build").

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Every branch returns the insets it received, so views further down still get them.
        return when (kind) {
            4 -> {
                val activity = first as CameraResultActivity
                val topArea = onDeviceIdResult as ConstraintLayout
                // The flag lives on the activity, so the top padding is set once; later inset
                // dispatches keep the first status bar height.
                if (!activity.insetsApplied) {
                    topArea.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                    activity.insetsApplied = true
                }
                insets
            }
            5 -> {
                val activity = first as CollectAndHistoryResultActivity
                val root = onDeviceIdResult as ConstraintLayout
                if (!activity.insetsApplied) {
                    root.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                    activity.insetsApplied = true
                }
                insets
            }
            7 -> {
                val activity = first as MsgDetailActivity
                val root = onDeviceIdResult as View
                if (!activity.insetsApplied) {
                    root.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                    activity.insetsApplied = true
                }
                insets
            }
            8 -> {
                val statusBarView = first as View
                val fragment = onDeviceIdResult as SimultaneousTranslationFragment
                val params = statusBarView.layoutParams as ViewGroup.MarginLayoutParams
                // Placeholder height equals the top system window inset.
                params.height = insets.systemWindowInsetTop
                val context = fragment.context
                if (context != null) {
                    // For example, if dp2px(28f) gives 84, a 2000 px screen yields 1120 + 84 =
                    // 1204 px of bottom padding.
                    val bottomPadding = ScreenUtils.getScreenHeight(context) * 0.56f + ScreenUtils.dp2px(28.0f)
                    // Clears a 44 dp bar plus the status bar height set just above.
                    val topPadding = ScreenUtils.dp2px(44.0f) + params.height
                    // Skipped when the fragment has no binding or no content layout.
                    fragment.binding?.contentLayout?.setPadding(0, topPadding, 0, bottomPadding.toInt())
                }
                // Reassigned so the new height takes effect in layout.
                statusBarView.layoutParams = params
                insets
            }
            9 -> {
                val toolbar = onDeviceIdResult as ConstraintLayout
                // A zero status bar inset falls back to dp2px(48f); an inset of 63 px gives a 63
                // px top margin.
                val topMargin = if (insets.getInsets(WindowInsetsCompat.Type.statusBars()).top == 0) {
                    ScreenUtils.dp2px(48.0f)
                } else {
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                }
                first as HomeTextTranslationFragment
                val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = topMargin
                toolbar.layoutParams = params
                insets
            }
            else -> {
                // Any kind not matched above lands here; only kind 10 builds these types.
                val activity = first as VipSingleItemActivity
                val rootView = onDeviceIdResult as ConstraintLayout
                if (!activity.insetsApplied) {
                    rootView.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                    activity.insetsApplied = true
                }
                insets
            }
        }
    }

    override fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Valid only for kind 6.
        val fragment = first as Fragment
        val activity = onDeviceIdResult as DocTransResultActivity
        if (allGranted) {
            // first may be any Fragment; only a PermissionDecDialogFragment is dismissed.
            if (fragment is PermissionDecDialogFragment) {
                fragment.dismiss()
            }
            activity.onStoragePermissionGranted()
        } else {
            // One dialog is shown for each denied entry equal to the write-storage permission;
            // other denials are ignored.
            for (permission in deniedList) {
                if (TextUtils.equals("android.permission.WRITE_EXTERNAL_STORAGE", permission)) {
                    val dialog = PermissionDialog(activity)
                    // The listener receives both captured objects.
                    dialog.setListener(StoragePermissionListener(fragment, activity))
                    dialog.show()
                    dialog.setContentTitle(AppContext.getString(R.string.ts_storage_no_permission))
                    dialog.setContent(AppContext.getString(R.string.ts_to_open_storage_permission))
                }
            }
        }
    }

    override fun onSuccess(account: AuthAccount) {
        val activity = first as Activity
        val loginHelper = onDeviceIdResult as LoginHelper
        // A FragmentActivity's lifecycleScope cancels the submission when the activity is
        // destroyed; other activities use the app-wide scope.
        val scope = if (activity is FragmentActivity) activity.lifecycleScope else AppScope.scope
        scope.launch { submitAuthCode(account, loginHelper) }
    }

}
