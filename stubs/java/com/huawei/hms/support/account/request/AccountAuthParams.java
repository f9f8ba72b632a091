// Stand-in for Huawei HMS account (not served by the registry): sign-in parameters (opaque here).
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams();
}
