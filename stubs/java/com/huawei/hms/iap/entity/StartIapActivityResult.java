// Stand-in for Huawei HMS IAP (not served by the registry): the result type of opening the IAP management screen (the
// stand-in's call always fails, so none is made; startActivity starts nothing).
package com.huawei.hms.iap.entity;

import android.app.Activity;

public class StartIapActivityResult {
    public void startActivity(Activity activity) {
        // no IAP screen on this machine
    }
}
