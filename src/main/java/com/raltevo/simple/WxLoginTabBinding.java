/*
 * Base data binding that keeps one text view, tab, and passes the binding component, root view and
 * local field count to ViewDataBinding unchanged.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WxLoginTabBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tab;

    public WxLoginTabBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView tab) {
        super(bindingComponent, root, localFieldCount);
        this.tab = tab;
    }
}
