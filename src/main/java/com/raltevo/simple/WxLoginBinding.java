/*
 * Data binding for a layout with three text views: the base class keeps tab, and this class keeps
 * tabTextView and tvAgree after passing the shared arguments and tab to it.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WxLoginBinding extends WxLoginTabBinding {
    @NonNull
    public final AppCompatTextView tabTextView;
    @NonNull
    public final AppCompatTextView tvAgree;

    public WxLoginBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView tab, AppCompatTextView tabTextView, AppCompatTextView tvAgree) {
        super(bindingComponent, root, localFieldCount, tab);
        this.tabTextView = tabTextView;
        this.tvAgree = tvAgree;
    }
}
