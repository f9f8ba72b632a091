package com.raltevo.simple;

/**
 * Every login event is accepted and ignored; the app's callbacks extend this and override the
 * events they report.
 */
public class LoginListener implements PhoneLoginCallback {
    @Override
    public void onLoginPageShown() {

    }

    @Override
    public void onSmsLoginShown(String type) {

    }

    @Override
    public void onHwLoginClicked(String type) {

    }

    @Override
    public void onLoginSuccess(String type) {

    }

    @Override
    public void onLoginFailed(String type, String code, String reason, String msg) {

    }

    @Override
    public void onSmsSendFailed(String code, String reason, String msg) {

    }

    @Override
    public void onOneKeyLoginFailed(String aliCode, String aliMsg) {

    }

    @Override
    public void onLoginCancel(String type) {

    }
}
