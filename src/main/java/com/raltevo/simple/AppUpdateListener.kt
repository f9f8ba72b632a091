package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import com.`fun`.report.sdk.AppUpgradeActivity
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.huawei.updatesdk.service.otaupdate.UpdateKey
import com.huawei.updatesdk.service.otaupdate.UpdateStatusCode

/**
 * The result of the store's update check: an update (status HAS_UPGRADE_INFO) opens the upgrade
 * page with the check's extras; any other status leaves the screen as it is.
 */
class AppUpdateListener(private val activity: Activity) : CheckUpdateCallBack {
    override fun onUpdateInfo(intent: Intent?) {
        val extras = intent?.extras ?: return
        if (extras.getInt(UpdateKey.STATUS) != UpdateStatusCode.HAS_UPGRADE_INFO) return
        if (activity.isFinishing || activity.isDestroyed) return
        activity.startActivity(Intent(activity, AppUpgradeActivity::class.java).putExtras(extras))
    }
}
