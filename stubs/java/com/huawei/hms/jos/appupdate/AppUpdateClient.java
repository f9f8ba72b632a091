// Stand-in for Huawei HMS JOS app update (not served by the registry): there is no app store here,
// so a check always answers "no update": the callback gets an intent whose status extra is
// UpdateStatusCode.NO_UPGRADE_INFO.
package com.huawei.hms.jos.appupdate;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;
import com.huawei.updatesdk.service.otaupdate.UpdateStatusCode;

public class AppUpdateClient {
    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        callback.onUpdateInfo(new Intent().putExtra(UpdateKey.STATUS, UpdateStatusCode.NO_UPGRADE_INFO));
    }
}
