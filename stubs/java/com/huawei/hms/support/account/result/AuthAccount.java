// Stand-in for Huawei HMS account (not served by the registry): a signed-in account (never made here, since sign-in always
// fails).
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private String authorizationCode;

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
