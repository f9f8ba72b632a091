/*
 * Base data-binding class for a dialog layout with a close image and two text views. A generated
 * subclass passes the views into the constructor, and the fields are fixed there.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OnlineDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnClose;
    @NonNull
    public final AppCompatTextView tvPhone;
    @NonNull
    public final AppCompatTextView tvOnlineTime;

    /**
     * The first three arguments go unchanged to ViewDataBinding. The three views are stored as
     * given, in the same order as the parameters.
     */
    public OnlineDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView btnClose, AppCompatTextView tvPhone, AppCompatTextView tvOnlineTime) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.tvPhone = tvPhone;
        this.tvOnlineTime = tvOnlineTime;
    }
}
