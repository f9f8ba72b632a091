/*
 * Holds four views as final fields: a back image, a SmartRefreshLayout, a RecyclerView and a
 * LinearLayout named emptyView. A subclass finds the views and passes them to the constructor,
 * which stores them unchanged.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeCollectBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout emptyView;

    public FragmentHomeCollectBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView back, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
