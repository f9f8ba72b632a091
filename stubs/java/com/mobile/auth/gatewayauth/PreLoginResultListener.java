// Stand-in for Aliyun phone-number auth (not served by the registry): receives the result of preloading the login page.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
