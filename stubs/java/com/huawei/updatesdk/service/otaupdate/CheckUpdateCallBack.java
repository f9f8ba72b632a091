// Stand-in for Huawei HMS JOS app update (not served by the registry): the callback of an update
// check. The stand-in client calls onUpdateInfo with the status "no update" (UpdateKey.STATUS).
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);
}
