// Stand-in for Huawei HMS account (not served by the registry): the sign-in service. Silent sign-in fails (no Huawei ID
// here); the sign-in intent names no activity.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {
    public Task<AuthAccount> silentSignIn() {
        return Task.forException(new ApiException(new Status(-1, "no Huawei ID on this machine")));
    }

    public Intent getSignInIntent() {
        return new Intent();
    }
}
