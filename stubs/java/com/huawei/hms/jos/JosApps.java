// Stand-in for Huawei HMS JOS app services (not served by the registry): hands out the stand-in
// app update client.
package com.huawei.hms.jos;

import android.app.Activity;

import com.huawei.hms.jos.appupdate.AppUpdateClient;

public final class JosApps {
    private JosApps() {
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
