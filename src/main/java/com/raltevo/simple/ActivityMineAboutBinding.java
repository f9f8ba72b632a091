package com.raltevo.simple;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMineAboutBinding extends ViewDataBinding {
    /** The status-bar spacer at the page's top, which MultiActionWrapper makes as tall as the status bar. */
    @NonNull
    public final View root;

    public ActivityMineAboutBinding(Object bindingComponent, View root, int localFieldCount, View statusBar) {
        super(bindingComponent, root, localFieldCount);
        this.root = statusBar;
    }
}
