package com.raltevo.simple;

/**
 * Both login outcomes are accepted and ignored; neither callback does anything.
 */
public class LoginListener implements PhoneLoginCallback {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
