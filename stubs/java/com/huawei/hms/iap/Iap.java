// Stand-in for Huawei HMS IAP (not served by the registry): hands out the stand-in IapClient.
package com.huawei.hms.iap;

import android.content.Context;

public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Context context) {
        return new IapClient();
    }
}
