// Stand-in for Umeng's SDK set-up (com.umeng.umsdk:common can't load under Robolectric, see
// MobclickAgent): there is no analytics service here to set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
