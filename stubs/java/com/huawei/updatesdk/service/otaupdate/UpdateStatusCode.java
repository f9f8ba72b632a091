// Stand-in for Huawei HMS JOS app update (not served by the registry): the statuses of an update
// check (UpdateKey.STATUS).
package com.huawei.updatesdk.service.otaupdate;

public final class UpdateStatusCode {
    public static final int NO_UPGRADE_INFO = 3;
    public static final int HAS_UPGRADE_INFO = 7;
}
