package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * activity_hw_login's views by id: the back arrow closes the page, the WeChat-styled frame is the
 * sign-in button and the bottom info text carries the agreement.
 */
public abstract class LoginBindingBase extends ActivityHwLoginBinding {
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final FrameLayout flWxLogin;
    @NonNull
    public final AppCompatImageView ivAppLaunch;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final AppCompatTextView tvLoginBottomInfo;

    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView back, FrameLayout flWxLogin, AppCompatImageView ivAppLaunch, ConstraintLayout toolbar, AppCompatTextView tvLoginBottomInfo) {
        super(bindingComponent, root, localFieldCount, back, flWxLogin, tvLoginBottomInfo, root);
        this.back = back;
        this.flWxLogin = flWxLogin;
        this.ivAppLaunch = ivAppLaunch;
        this.toolbar = toolbar;
        this.tvLoginBottomInfo = tvLoginBottomInfo;
    }
}
