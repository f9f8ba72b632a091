// Stand-in for Huawei HMS JOS app update (not served by the registry): the extra that carries an
// update check's status in the intent handed to CheckUpdateCallBack.onUpdateInfo.
package com.huawei.updatesdk.service.otaupdate;

public final class UpdateKey {
    public static final String STATUS = "status";
}
