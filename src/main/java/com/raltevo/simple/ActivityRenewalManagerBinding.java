/*
 * Declares the seven views a renewal page subclass must supply as public final fields: back
 * button, avatar, nickname, VIP tag icon, status text, renewal switch and ViewPager2. The class is
 * abstract and adds no behaviour. A subclass finds the views and passes them, in this parameter
 * order, to the constructor, which forwards the first three arguments to ViewDataBinding.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityRenewalManagerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatTextView nicknameText;
    @NonNull
    public final AppCompatImageView ivSubVipTag;
    @NonNull
    public final AppCompatTextView tvVipStatus;
    @NonNull
    public final SwitchCompat renewalSwitch;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments are positional. Swapping two views of the same type, such as the two
     * AppCompatTextViews, still compiles but binds the wrong view to each field.
     */
    public ActivityRenewalManagerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, ShapeableImageView avatarImage, AppCompatTextView nicknameText, AppCompatImageView ivSubVipTag, AppCompatTextView tvVipStatus, SwitchCompat renewalSwitch, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.ivSubVipTag = ivSubVipTag;
        this.tvVipStatus = tvVipStatus;
        this.renewalSwitch = renewalSwitch;
        this.viewPager = viewPager;
    }
}
