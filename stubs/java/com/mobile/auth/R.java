// Stand-in for the R class of Aliyun phone-number auth (not served by the registry): the one id the
// app's bindings take from it. Its value is the app's own id of the same name, as a merged build
// would give it.
package com.mobile.auth;

public final class R {
    public static final class id {
        public static final int top = com.realtime.translator.R.id.top;
    }
}
