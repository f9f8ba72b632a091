// Stand-in for Huawei HMS JOS app update (not served by the registry): there is no app store here,
// so a check always answers "no update" by handing the callback an empty intent (no update
// information).
package com.huawei.hms.jos.appupdate;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        callback.onUpdateInfo(new Intent());
    }
}
