// Stand-in for Aliyun phone-number auth (not served by the registry): the SDK's logger switch (there is no log).
package com.mobile.auth.gatewayauth;

public class AuthLogReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
