/*
 * Holds a binding whose one exposed view is the ivSwitch image; a subclass resolves that view and
 * passes it to the constructor, which stores it.
 */
package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ExperiencePlanBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivSwitch;

    public ExperiencePlanBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.ivSwitch = ivSwitch;
    }
}
