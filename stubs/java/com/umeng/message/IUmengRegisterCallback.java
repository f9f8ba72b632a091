// Stand-in for Umeng push's registration callback (see PushAgent here): told the device token once
// the push service has registered the device.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
