// Stand-in for Aliyun phone-number auth (not served by the registry): the app's hook for a layout it puts on the login
// page, told the inflated view. No page is shown here, so it is never called.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
