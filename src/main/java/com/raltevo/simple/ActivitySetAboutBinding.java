/*
 * Adds five views on top of ActivityMineAboutBinding: back button, title, a LinearLayout
 * container, a notification icon and a close text view. The status-bar view is not stored here; it
 * is passed up to the parent, which keeps it in its root field.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetAboutBinding extends ActivityMineAboutBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView notificationIcon;
    @NonNull
    public final AppCompatTextView closeButton;

    public ActivitySetAboutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, AppCompatTextView titleText, LinearLayout container, AppCompatImageView notificationIcon, AppCompatTextView closeButton, View statusBar) {
        // statusBar goes to the parent constructor first, because super must run before these
        // field assignments.
        super(bindingComponent, root, localFieldCount, statusBar);
        this.backButton = backButton;
        this.titleText = titleText;
        this.container = container;
        this.notificationIcon = notificationIcon;
        this.closeButton = closeButton;
    }
}
