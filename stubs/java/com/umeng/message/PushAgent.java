// Stand-in for Umeng push (com.umeng.umsdk:push is served, but like Umeng common it can't load
// under Robolectric): there is no push service on this machine, so registering gives no device
// token and nothing is ever pushed; the callback given to register is kept, as the SDK keeps it, for
// whatever stands for the push service to tell the token to.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    private IUmengRegisterCallback registerCallback;

    public void register(IUmengRegisterCallback callback) {
        registerCallback = callback;
    }

    public IUmengRegisterCallback getRegisterCallback() {
        return registerCallback;
    }
}
