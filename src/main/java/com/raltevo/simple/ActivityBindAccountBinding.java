/*
 * Base binding that holds the confirm and cancel text views a subclass passes in, each stored in a
 * final field after the library base class takes the component, root and field count.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindAccountBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView confirmButton;
    @NonNull
    public final AppCompatTextView cancelButton;

    public ActivityBindAccountBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView confirmButton, AppCompatTextView cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
