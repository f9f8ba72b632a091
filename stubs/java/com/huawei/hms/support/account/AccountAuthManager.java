// Stand-in for Huawei HMS account (not served by the registry): there is no Huawei ID on this machine, so every sign-in
// fails: the service's silent sign-in and the parsed sign-in result are failed tasks.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public final class AccountAuthManager {
    static final int NO_ACCOUNT = -1;
    static final String NO_ACCOUNT_MSG = "no Huawei ID on this machine";

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent intent) {
        return Task.forException(new ApiException(new Status(NO_ACCOUNT, NO_ACCOUNT_MSG)));
    }
}
