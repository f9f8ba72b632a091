/*
 * Abstract holder of a dialog's close image and two text views, stored by the constructor for
 * subclasses such as DialogRenewProtocolLayoutBinding that find them in an inflated layout. It
 * binds no data itself and hands localFieldCount to ViewDataBinding unchanged.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRenewProtocolBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatTextView protocolText;
    @NonNull
    public final AppCompatTextView confirmText;

    public DialogRenewProtocolBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeImage, AppCompatTextView protocolText, AppCompatTextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.protocolText = protocolText;
        this.confirmText = confirmText;
    }
}
