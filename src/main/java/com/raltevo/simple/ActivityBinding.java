/*
 * Base binding for a screen with a back button, a clear text, a SmartRefreshLayout next to a
 * RecyclerView, a LinearLayout for the empty state, and the root ConstraintLayout. A subclass
 * finds the views and passes them in, and this constructor stores each one in a final field after
 * the library base class takes the component, root and field count.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView clearText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order must match the field each view belongs to, since the constructor copies the
     * arguments one to one.
     */
    public ActivityBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, AppCompatTextView clearText, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout emptyLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.clearText = clearText;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.rootLayout = rootLayout;
    }
}
