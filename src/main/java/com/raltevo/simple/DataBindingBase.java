/*
 * An abstract ViewDataBinding base whose constructor passes the binding component, root view and
 * int straight to ViewDataBinding.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class DataBindingBase extends ViewDataBinding {
    public DataBindingBase(Object obj, View view, int i, FragmentContainerView fragmentContainerView) {
        super(obj, view, i);
    }
}
