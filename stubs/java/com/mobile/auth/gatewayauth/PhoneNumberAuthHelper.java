// Stand-in for Aliyun phone-number auth (not served by the registry): one-key login needs a SIM card and a
// carrier network, and there are none here. So the environment check and every token request fail:
// the listener is told onTokenFailed with a TokenRet JSON (code "-1"), posted to the main looper as
// the real SDK answers later, and the app goes on to SMS login. No login page is ever shown; the
// page settings are taken and dropped.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    static final String FAILURE_JSON = "{\"code\":\"-1\",\"msg\":\"no SIM card or carrier network on this machine\"}";

    private TokenResultListener listener;
    private final AuthLogReporter reporter = new AuthLogReporter();

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public AuthLogReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void checkEnvAvailable(int type) {
        reportFailure();
    }

    public void getLoginToken(Context context, int timeout) {
        reportFailure();
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed("-1", FAILURE_JSON));
    }

    public void addAuthRegistViewConfig(String key, AuthRegisterViewConfig config) {
    }

    public void addPrivacyAuthRegistViewConfig(String key, AuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void quitPrivacyPage() {
    }

    private void reportFailure() {
        TokenResultListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onTokenFailed(FAILURE_JSON));
        }
    }
}
