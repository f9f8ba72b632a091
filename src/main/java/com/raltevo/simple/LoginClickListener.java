/*
 * Click handler that closes the one-key login page. If a PhoneLoginHelper callback is registered,
 * it is first told the page closed with "one_key_login"; then the page quits through the
 * controller's auth helper.
 */
package com.raltevo.simple;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class LoginClickListener implements View.OnClickListener {
    public final OneKeyLoginController controller;

    public LoginClickListener(OneKeyLoginController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        PhoneLoginHelper phoneLoginHelper = PhoneLoginHelper.INSTANCE;
        // With no callback registered, the notification is skipped but the page still quits.
        if (phoneLoginHelper.getPlCallback() != null) {
            phoneLoginHelper.getPlCallback().onLoginPageClosed("one_key_login");
        }
        controller.loginPage.authHelper.quitLoginPage();
    }
}
