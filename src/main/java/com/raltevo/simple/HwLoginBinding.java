package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The Huawei sign-in page as the agreement toggle sees it: tvAgree is the agreement text, whose
 * selected state is the user's consent.
 */
public abstract class HwLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvAgree;

    public HwLoginBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView tvAgree) {
        super(bindingComponent, root, localFieldCount);
        this.tvAgree = tvAgree;
    }
}
