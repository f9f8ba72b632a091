// Stand-in for Aliyun phone-number auth (not served by the registry): receives clicks on a view the app adds to the login page
// (never called here, as no page is shown).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
