// Stand-in for Aliyun phone-number auth (not served by the registry): receives clicks on the login page's own controls (never
// called here, as no page is shown).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
