/*
 * Declares the seven views of the VIP status page as public final fields for a concrete subclass
 * to fill. The class is abstract and has no binding logic. Its constructor forwards
 * bindingComponent, root and localFieldCount to ViewDataBinding, then stores each view.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The VIP status page as VipStatusActivity reads it: avatar, name, expiry, the auto-renewal area,
 * the VIP banner and the status-bar spacer (rootView).
 */
public abstract class ActivityVipStatusBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView expireText;
    @NonNull
    public final LinearLayout multipleAutomaticArea;
    @NonNull
    public final AppCompatTextView nameText;
    /**
     * Separate from the root passed to ViewDataBinding; it holds whatever view the caller supplies
     * in this position.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView vipBanner;

    /**
     * Views arrive in alphabetical order of name. Callers must keep this exact order, because
     * backButton and vipBanner share a type, as do expireText and nameText.
     */
    public ActivityVipStatusBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatarImage, AppCompatImageView backButton, AppCompatTextView expireText, LinearLayout multipleAutomaticArea, AppCompatTextView nameText, View rootView, AppCompatImageView vipBanner) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.backButton = backButton;
        this.expireText = expireText;
        this.multipleAutomaticArea = multipleAutomaticArea;
        this.nameText = nameText;
        this.rootView = rootView;
        this.vipBanner = vipBanner;
    }
}
