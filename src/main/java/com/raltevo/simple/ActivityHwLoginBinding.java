package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The Huawei sign-in page as HwLoginActivity reads it. loginInfoText and policyCheck are the same
 * agreement text as tvAgree: tapping it toggles consent, and sign-in checks it.
 */
public abstract class ActivityHwLoginBinding extends HwLoginBinding {
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final FrameLayout loginButton;
    @NonNull
    public final AppCompatTextView loginInfoText;
    @NonNull
    public final AppCompatTextView policyCheck;
    @NonNull
    public final View rootLayout;

    public ActivityHwLoginBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeButton, FrameLayout loginButton, AppCompatTextView loginInfoText, View rootLayout) {
        super(bindingComponent, root, localFieldCount, loginInfoText);
        this.closeButton = closeButton;
        this.loginButton = loginButton;
        this.loginInfoText = loginInfoText;
        this.policyCheck = loginInfoText;
        this.rootLayout = rootLayout;
    }
}
